#!/bin/bash
# Build step for the Android parts that Maven does not know: unpacks the AAR dependencies,
# patches what Debian's aapt v1 cannot read, compiles the resources and writes Robolectric's
# test_config.properties. Called by maven-antrun-plugin: aars.sh unpack|resources TARGET_DIR
set -euo pipefail
step=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
x=$target/aar/x

if [ "$step" = unpack ]; then
    rm -rf "$target/aar/x" "$target/aar/xt"
    for dir in main test; do
        out=$x; [ $dir = test ] && out=$target/aar/xt
        for aar in "$target/aar/$dir"/*.aar; do
            [ -e "$aar" ] || continue
            name=$(basename "$aar" .aar)
            [ $dir = test ] && [ -d "$x/$name" ] && continue
            mkdir -p "$out/$name"
            unzip -q -o "$aar" -d "$out/$name"
        done
    done
    # aapt v1 reads neither <id name=".."/> nor an attr in the android namespace
    find "$x" -path '*/res/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    find "$x" -path '*/res/values*' -name '*.xml' -exec \
        sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
    # betterpickers' layouts name support library classes
    find "$x"/library-3.1.0/res -name '*.xml' -exec sed -i \
        -e 's#android.support.v4.view.ViewPager#androidx.viewpager.widget.ViewPager#g' \
        -e 's#android.support.v7.widget.SwitchCompat#androidx.appcompat.widget.SwitchCompat#g' {} +
    exit 0
fi

# resources: classes of each AAR where javac and surefire see them
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
for dir in "$x"/* "$target"/aar/xt/*; do
    [ -d "$dir" ] || continue
    out=$target/classes
    case $dir in "$target"/aar/xt/*) out=$target/test-classes ;; esac
    jar=$dir/classes.jar
    [ -f "$dir/classes-androidx.jar" ] && jar=$dir/classes-androidx.jar
    for j in "$jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
done

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
args=(-S "$base/src/main/res")
for dir in "$x"/*; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
done
args+=(-A "$base/src/main/assets")
[ -d "$x/library-3.1.0/assets" ] && args+=(-A "$x/library-3.1.0/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" -J "$gen" \
    --extra-packages androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.startup:androidx.viewpager2:com.codetroopers.betterpickers \
    -F "$target/resources.ap_"
# the app's own R classes are the hand-written ones
rm -f "$gen/com/weldanor/szczepienia/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.weldanor.szczepienia
PROPS
