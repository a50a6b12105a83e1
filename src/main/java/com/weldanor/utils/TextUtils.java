package com.weldanor.utils;

public class TextUtils {

    /**
     * The case of the noun that follows the number in "ma N ...": 1 takes the singular (M,
     * "1 zaległe szczepienie"), 2-4 except 12-14 the plural (B, "3 zaległe szczepienia"), any other
     * number the genitive plural (D, "5 zaległych szczepień").
     */
    public static GrammaticalCase getGrammaticalCaseFromNumber(int number) {
        // For example, 122 gives lastTwo 22 and last 2, so B, while 112 gives lastTwo 12, so D.
        int lastTwo = Math.abs(number) % 100;
        int last = lastTwo % 10;
        // Only exactly 1 takes M. 21 or 101 take D.
        if (number == 1) {
            return GrammaticalCase.M;
        }
        if (last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14)) {
            return GrammaticalCase.B;
        }
        return GrammaticalCase.D;
    }

    /**
     * Prepares plain text for display as HTML: the comparison signs "<" and ">" (as in "< 2 lat")
     * become entities, so that they are not read as tags, and line breaks become <br/>. Tags such
     * as <b> are kept.
     */
    public static String escapeSigns(String text) {
        if (text == null) {
            return "";
        }
        // "<" is escaped only before whitespace, a digit or "=", so "< 2" and "<=" change but
        // "<b>" does not. ">" is escaped unless it follows a word character, quote, slash or
        // hyphen, which is how tags end.
        return text.replaceAll("<(?=[\\s\\d=])", "&lt;")
                .replaceAll("(?<![\\w\"'/-])>", "&gt;")
                .replace("\n", "<br/>");
    }
}
