-- Reference database version 2 = the shipped script (assets/reference.sql, version 1) followed by
-- these statements; the stub server answers /db/reference.sql with both, one after the other.
UPDATE info SET version = 2, version_date = '01.12.2026';
UPDATE vaccine_disease SET description = description || ' Ponieważ w Europie znów przybywa zachorowań na odrę, ważne jest podanie obu dawek szczepionki MMR w zalecanym terminie.' WHERE id = 7;
