package com.weldanor.utils;

/**
 * Polish grammatical cases: mianownik, wołacz, biernik, dopełniacz, celownik, narzędnik,
 * miejscownik.
 */
public enum GrammaticalCase {
    /**
     * The names follow the order listed above. TextUtils only ever returns M, B or D.
     */
    M, W, B, D, C, N, Msc
}
