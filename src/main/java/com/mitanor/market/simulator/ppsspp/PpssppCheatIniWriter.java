/*
 * Builds the text of a PPSSPP cheat file from cheat groups. It writes a header with the game id
 * and title, then one _C1 block per group whose chosen item yields at least one code line. An
 * item's raw cheat text may mix CWCheat lines, pnach patch lines and bare address/value pairs. All
 * of them are reduced to "_L 0xADDR 0xVALUE" lines with upper-case hex, and tokens that are not
 * valid hex are dropped silently.
 */
package com.mitanor.market.simulator.ppsspp;

import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PpssppCheatIniWriter {
    private PpssppCheatIniWriter() {
    }

    public static String build(String gameId, String gameTitle, List<CheatGroup> cheatGroups) {
        StringBuilder sb = new StringBuilder();
        sb.append("_S ").append(sanitizeLine(gameId)).append('\n');
        sb.append("_G ").append(sanitizeLine(gameTitle)).append("\n\n");
        // A null list still returns the two header lines, so the output always names the game.
        if (cheatGroups == null) {
            return sb.toString();
        }

        for (CheatGroup group : cheatGroups) {
            CheatItem selected = getSelectedItem(group);
            if (selected == null || isEmpty(selected.getCheatData())) {
                continue;
            }

            List<String> codeLines = buildCodeLines(selected.getCheatData());
            if (codeLines.isEmpty()) {
                continue;
            }

            sb.append("_C1 ").append(buildName(group, selected)).append('\n');
            for (String codeLine : codeLines) {
                sb.append(codeLine).append('\n');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    private static CheatItem getSelectedItem(CheatGroup group) {
        if (group == null || group.getCheatItem() == null || group.getCheatItem().isEmpty()) {
            return null;
        }
        // The default index wins only when it is above zero and in range. Index 0 or an
        // out-of-range index falls through to the first item flagged selected, and if none is
        // flagged the group is skipped.
        int index = group.getDefault();
        if (index > 0 && index < group.getCheatItem().size()) {
            return group.getCheatItem().get(index);
        }
        for (CheatItem item : group.getCheatItem()) {
            if (item != null && item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    private static List<String> buildCodeLines(String cheatData) {
        ArrayList<String> lines = new ArrayList<>();
        if (isEmpty(cheatData)) {
            return lines;
        }

        // Turning \r into \n handles CRLF and CR endings; the blank lines this creates are skipped
        // below.
        String normalized = cheatData.replace('\r', '\n');
        String[] rawLines = normalized.split("\n");
        for (String raw : rawLines) {
            String line = raw.trim();
            if (line.length() == 0) {
                continue;
            }
            // Prefixes match case-insensitively. _L and patch lines have their own layouts, and
            // anything else is read as comma-separated groups of pairs.
            if (line.regionMatches(true, 0, "_L", 0, 2)) {
                addCwCheatLine(lines, line);
            } else if (line.regionMatches(true, 0, "patch", 0, 5)) {
                addPnachLine(lines, line);
            } else {
                String[] parts = line.split(",");
                for (String part : parts) {
                    addPairLine(lines, part);
                }
            }
        }
        return lines;
    }

    private static void addCwCheatLine(List<String> lines, String line) {
        // For "_L 0x00123456 0x0000FFFF" the split gives three tokens, and tokens 1 and 2 become
        // address and value; any further tokens are ignored.
        String[] parts = line.trim().split("\\s+");
        if (parts.length < 3) {
            return;
        }
        addNormalizedPair(lines, parts[1], parts[2]);
    }

    private static void addPairLine(List<String> lines, String valueCodeLine) {
        if (isEmpty(valueCodeLine)) {
            return;
        }

        // Spaces, '-' and '+' all separate tokens, which are taken two at a time: "1234 56 ABCD
        // 78" gives two lines, and an odd trailing token is dropped.
        String[] parts = valueCodeLine.trim().split("[\\s\\-\\+]+");
        if (parts.length < 2) {
            return;
        }

        for (int i = 0; i + 1 < parts.length; i += 2) {
            addNormalizedPair(lines, parts[i], parts[i + 1]);
        }
    }

    private static void addNormalizedPair(List<String> lines, String addressToken, String valueToken) {
        String address = normalizeHex(addressToken);
        String value = normalizeHex(valueToken);
        // Both halves must be valid hex, so one bad token discards the whole pair.
        if (!isEmpty(address) && !isEmpty(value)) {
            lines.add("_L " + address + " " + value);
        }
    }

    private static void addPnachLine(List<String> lines, String codeLine) {
        // patch=1,EE,0051e89c,extended,035019cf
        String[] parts = codeLine.split(",");
        // Only the third and fifth comma fields are used, as address and value; the other fields
        // are not checked.
        if (parts.length < 5) {
            return;
        }
        addNormalizedPair(lines, parts[2], parts[4]);
    }

    private static String normalizeHex(String value) {
        if (value == null) {
            return "";
        }
        String cleaned = value.trim();
        // One optional 0x prefix is stripped, then every remaining character must be a hex digit.
        // For example " 0x1a2b " becomes "0x1A2B", while "12G4" or a bare "0x" returns empty.
        if (cleaned.startsWith("0x") || cleaned.startsWith("0X")) {
            cleaned = cleaned.substring(2);
        }
        if (cleaned.length() == 0) {
            return "";
        }
        for (int i = 0; i < cleaned.length(); i++) {
            char ch = cleaned.charAt(i);
            boolean isDigit = ch >= '0' && ch <= '9';
            boolean isLowerHex = ch >= 'a' && ch <= 'f';
            boolean isUpperHex = ch >= 'A' && ch <= 'F';
            if (!isDigit && !isLowerHex && !isUpperHex) {
                return "";
            }
        }
        return "0x" + cleaned.toUpperCase(Locale.US);
    }

    private static String buildName(CheatGroup group, CheatItem item) {
        String groupTitle = group == null ? "" : sanitizeLine(group.getTitle());
        String itemName = item == null ? "" : sanitizeLine(item.getName());
        // Names become "Group - Item" when both exist and differ, otherwise whichever is
        // non-empty, and "Cheat" when both are empty.
        if (isEmpty(groupTitle)) {
            return isEmpty(itemName) ? "Cheat" : itemName;
        }
        if (!isEmpty(itemName) && !groupTitle.equals(itemName)) {
            return groupTitle + " - " + itemName;
        }
        return groupTitle;
    }

    private static String sanitizeLine(String text) {
        if (text == null) {
            return "";
        }
        // Line breaks become spaces, so a title can never split a line of the line-based format.
        return text.replace('\r', ' ').replace('\n', ' ').trim();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
