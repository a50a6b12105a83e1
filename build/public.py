#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that the project or its AARs
define and that a hand-written R class names to the id of its R field, and gives each type
that only the AARs have one pinned entry in a free slot, as aapt v1 needs.

Run from the project's root after a build has unpacked the AARs (target/aar/x):
python3 build/public.py"""
import glob, os, re, xml.etree.ElementTree as ET

# slots of the types that no R class names
FREE_SLOTS = {"anim": 0x02, "animator": 0x0b, "interpolator": 0x13}

def r_fields():
    fields = {}
    for path in glob.glob("src/main/java/**/R.java", recursive=True):
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"int (\w+) *= *(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind and kind != "styleable":
                fields[(kind, m.group(1))] = int(m.group(2), 0)
    return fields

def defined(res_dir):
    """(type, name as R spells it) -> the resource's own name (styles keep their dots)"""
    found = {}
    for path in glob.glob(os.path.join(res_dir, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        name = os.path.basename(path).split(".")[0]
        if folder != "values":
            found[(folder, name)] = name
            if path.endswith(".xml"):
                found.update({("id", i): i for i in re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read())})
            continue
        if os.path.basename(path) == "public.xml":
            continue
        for item in ET.parse(path).getroot():
            kind = item.get("type") if item.tag == "item" else item.tag
            kind = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(kind, kind)
            if kind and item.get("name"):
                found[(kind, item.get("name").replace(".", "_"))] = item.get("name")
            if item.tag == "declare-styleable":
                for attr in item.iter("attr"):
                    if ":" not in attr.get("name"):
                        found[("attr", attr.get("name"))] = attr.get("name")
    return found

def main():
    fields = r_fields()
    own = defined("src/main/res")
    libraries = {}
    for res in sorted(glob.glob("target/aar/x/*/res")):
        libraries.update(defined(res))
    names = {**libraries, **own}
    lines = []
    for (kind, name), value in sorted(fields.items()):
        if (kind, name) in names:
            lines.append(f'    <public type="{kind}" name="{names[(kind, name)]}" id="0x{value:08x}" />')
    pinned = {line.split('"')[1] for line in lines}
    slots = dict(FREE_SLOTS)
    for (kind, _), value in fields.items():
        slots[kind] = (value >> 16) & 0xff
    for kind in sorted({k for k, _ in names} - pinned):
        free = sorted(name for (k, r), name in libraries.items() if k == kind and (k, r) not in fields)
        used = [v & 0xffff for (k, _), v in fields.items() if k == kind]
        lines.append(f'    <public type="{kind}" name="{free[0]}" id="0x7f{slots[kind]:02x}{max(used, default=-1) + 1:04x}" />')
    with open("src/main/res/values/public.xml", "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(lines) + "\n</resources>\n")

if __name__ == "__main__":
    main()
