/*
 * Pulls attribute values out of a certificate name in its RFC 2253 string form. findValue and
 * findValues reset a shared cursor and copy the name into a char array. They then alternate
 * readKeyword with one value reader, chosen by the value's first character, and step over a ',',
 * ';' or '+' between pairs. The readers unescape in place, writing at end while reading at
 * position, which never falls behind end. Syntax errors raise IllegalStateException, and because
 * the cursor lives in fields an instance handles one search at a time.
 */
package app.ssl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class DistinguishedNameParser {
    /**
     * Start of the current keyword or value in chars; readKeyword moves it past an OID. prefix.
     */
    public int tokenStart;
    public final String dn;
    public final int length;
    /**
     * Write index just before a run of spaces, so a value ending in spaces can be cut back to its
     * last non-space character.
     */
    public int lastNonSpace;
    /**
     * Working copy of dn that the readers overwrite while unescaping and lowercasing, which is why
     * each search copies dn afresh.
     */
    public char[] chars;
    /**
     * Read cursor; each reader leaves it on the first character it did not consume.
     */
    public int position;
    /**
     * Write cursor for unescaped output, and the exclusive end of a keyword after readKeyword.
     */
    public int end;

    @SuppressWarnings("deprecation")
    public DistinguishedNameParser(X500Principal x500Principal) {
        dn = x500Principal.getName(X500Principal.RFC2253);
        length = dn.length();
    }

    /**
     * Returns the value of the first pair whose keyword equals attr ignoring case, or null when
     * the name is blank or has no such pair. Values of non-matching pairs are still read, because
     * reading them is what moves position on to the next separator.
     */
    public String findValue(String attr) {
        position = 0;
        tokenStart = 0;
        end = 0;
        lastNonSpace = 0;
        chars = dn.toCharArray();

        String keyword = readKeyword();
        if (keyword == null) {
            return null;
        }

        while (true) {
            // A keyword with nothing after its '=' ends the name, leaving no value to return.
            if (position == length) {
                return null;
            }

            String returnValue;
            switch (chars[position]) {
                case '"':
                    returnValue = readQuotedValue();
                    break;
                case '#':
                    returnValue = readHexValue();
                    break;
                case '+':
                case ',':
                case ';':
                    // A separator right after '=' is an empty value; position stays on the
                    // separator for the check below.
                    returnValue = "";
                    break;
                default:
                    returnValue = readEscapedValue();
                    break;
            }

            if (attr.equalsIgnoreCase(keyword)) {
                return returnValue;
            }

            if (position >= length) {
                return null;
            }

            if (chars[position] == ',' || chars[position] == ';' || chars[position] == '+') {
                ++position;
            } else {
                // Anything other than a separator after a value, such as text after a closing
                // quote, is rejected.
                throw new IllegalStateException("Malformed DN: " + dn);
            }

            keyword = readKeyword();
            if (keyword == null) {
                // A separator must be followed by a keyword, so a name ending in ',' fails here.
                throw new IllegalStateException("Malformed DN: " + dn);
            }
        }
    }

    /**
     * Collects the values of every pair whose keyword equals attr ignoring case, in order of
     * appearance. With no match it returns the immutable Collections.emptyList, so adding to an
     * empty result throws UnsupportedOperationException; an ArrayList is made only on the first
     * match.
     */
    public List<String> findValues(String attr) {
        position = 0;
        tokenStart = 0;
        end = 0;
        lastNonSpace = 0;
        chars = dn.toCharArray();
        List<String> values = Collections.emptyList();

        String keyword = readKeyword();
        if (keyword != null) {
            // Unlike findValue, a trailing keyword with no value just ends the loop and keeps what
            // was collected.
            while (position < length) {
                String returnValue;
                switch (chars[position]) {
                    case '"':
                        returnValue = readQuotedValue();
                        break;
                    case '#':
                        returnValue = readHexValue();
                        break;
                    case '+':
                    case ',':
                    case ';':
                        returnValue = "";
                        break;
                    default:
                        returnValue = readEscapedValue();
                        break;
                }

                if (attr.equalsIgnoreCase(keyword)) {
                    if (values.isEmpty()) {
                        values = new ArrayList<>();
                    }

                    values.add(returnValue);
                }

                if (position >= length) {
                    return values;
                }

                if (chars[position] == ',' || chars[position] == ';' || chars[position] == '+') {
                    ++position;
                } else {
                    throw new IllegalStateException("Malformed DN: " + dn);
                }

                keyword = readKeyword();
                if (keyword == null) {
                    throw new IllegalStateException("Malformed DN: " + dn);
                }
            }
        }

        return values;
    }

    /**
     * Turns the hex digits at i and i+1, either case, into 0 to 255: for "4F" that is 4 << 4 plus
     * 15, giving 79. A pair running past the end or any non-hex character throws
     * IllegalStateException.
     */
    public final int readHexByte(int i) {
        if (i + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + dn);
        } else {
            int b1 = chars[i];
            if (b1 >= '0' && b1 <= '9') {
                b1 -= '0';
            } else if (b1 >= 'a' && b1 <= 'f') {
                b1 = b1 - 'a' + 10;
            } else {
                if (b1 < 'A' || b1 > 'F') {
                    throw new IllegalStateException("Malformed DN: " + dn);
                }
                b1 = b1 - 'A' + 10;
            }

            b1 <<= 4;
            int b2 = chars[i + 1];
            if (b2 >= '0' && b2 <= '9') {
                b2 -= '0';
            } else if (b2 >= 'a' && b2 <= 'f') {
                b2 = b2 - 'a' + 10;
            } else {
                if (b2 < 'A' || b2 > 'F') {
                    throw new IllegalStateException("Malformed DN: " + dn);
                }
                b2 = b2 - 'A' + 10;
            }

            return b1 + b2;
        }
    }

    /**
     * Copies an unquoted value down to end, resolving backslash escapes, until ',', '+', ';' or
     * the end of the text. Inner spaces are kept; a run of spaces that reaches a separator or the
     * end is dropped by cutting at lastNonSpace, so "x y ," gives "x y".
     */
    public final String readEscapedValue() {
        end = position;
        tokenStart = position;

        while (position < length) {
            switch (chars[position]) {
                case ' ':
                    lastNonSpace = end;
                    ++position;
                    chars[end++] = ' ';

                    while (position < length && chars[position] == ' ') {
                        chars[end++] = ' ';
                        ++position;
                    }

                    if (position == length) {
                        return new String(chars, tokenStart, lastNonSpace - tokenStart);
                    } else {
                        if (chars[position] != ',' && chars[position] != '+' && chars[position] != ';') {
                            // This leaves only the switch; the loop keeps copying, so inner spaces
                            // stay in the value.
                            break;
                        }

                        return new String(chars, tokenStart, lastNonSpace - tokenStart);
                    }
                case ',':
                case '+':
                case ';':
                    return new String(chars, tokenStart, end - tokenStart);
                case '\\':
                    // readEscapedChar leaves position on the escape's last character, hence the
                    // step after it.
                    chars[end++] = readEscapedChar();
                    ++position;
                    break;
                default:
                    chars[end++] = chars[position];
                    ++position;
            }
        }

        return new String(chars, tokenStart, end - tokenStart);
    }

    /**
     * Called with position on a backslash. A following special character is returned as is;
     * anything else is taken as the first hex digit of a UTF-8 sequence. A backslash at the very
     * end throws IllegalStateException.
     */
    public final char readEscapedChar() {
        if (++position == length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        } else {
            switch (chars[position]) {
                case ' ':
                case '"':
                case '#':
                case '%':
                case '*':
                case '+':
                case ',':
                case '\\':
                case '_':
                case ';':
                case '<':
                case '=':
                case '>':
                    return chars[position];
                default:
                    return readUtf8Char();
            }
        }
    }

    /**
     * Skips leading spaces and reads a keyword up to '=' or a space, then consumes the '=' and the
     * spaces after it, so position lands on the value. Returns null only when nothing but spaces
     * remains; a keyword without '=' throws IllegalStateException.
     */
    public final String readKeyword() {
        while (position < length && chars[position] == ' ') {
            ++position;
        }

        if (position == length) {
            return null;
        } else {
            tokenStart = position;
            ++position;

            while (true) {
                if (position < length && chars[position] != '=' && chars[position] != ' ') {
                    ++position;
                    continue;
                }

                if (position >= length) {
                    throw new IllegalStateException("Unexpected end of DN: " + dn);
                }
                end = position;
                if (chars[position] == ' ') {
                    while (position < length && chars[position] != '=' && chars[position] == ' ') {
                        ++position;
                    }

                    if (chars[position] != '=' || position == length) {
                        throw new IllegalStateException("Unexpected end of DN: " + dn);
                    }
                }

                ++position;
                while (position < length && chars[position] == ' ') {
                    ++position;
                }
                // Strip an "OID." prefix from the keyword
                if (end - tokenStart > 4
                        && chars[tokenStart + 3] == '.'
                        && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                        && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                        && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
                    // The length test keeps something after the prefix, so OID.1.2 becomes 1.2.
                    tokenStart += 4;
                }

                return new String(chars, tokenStart, end - tokenStart);
            }
        }
    }

    /**
     * Called with position on the opening quote; copies up to the first unescaped quote, resolving
     * escapes, then skips following spaces. A missing closing quote throws IllegalStateException.
     */
    public final String readQuotedValue() {
        ++position;
        tokenStart = position;
        end = position;

        while (true) {
            while (position != length) {
                if (chars[position] == '"') {
                    ++position;

                    while (position < length && chars[position] == ' ') {
                        ++position;
                    }

                    return new String(chars, tokenStart, end - tokenStart);
                }

                if (chars[position] == '\\') {
                    chars[end] = readEscapedChar();
                } else {
                    chars[end] = chars[position];
                }

                ++position;
                ++end;
            }

            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
    }

    /**
     * Called with position on '#'. Scans up to a separator, a space or the end, lowercasing A to F
     * in chars. The span from '#' must be odd and at least 5, that is '#' plus an even count of at
     * least four digits; "#0a1b" has length 5 and yields two bytes. readHexByte rejects any
     * non-hex pair. The returned value is the lowercased '#'-prefixed text, not the bytes.
     */
    public final String readHexValue() {
        if (position + 4 >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        } else {
            tokenStart = position;

            ++position;
            while (true) {
                if (position != length && chars[position] != '+' && chars[position] != ',' && chars[position] != ';') {
                    if (chars[position] == ' ') {
                        end = position;
                        ++position;

                        while (position < length && chars[position] == ' ') {
                            ++position;
                        }
                        break;
                    }

                    if (chars[position] >= 'A' && chars[position] <= 'F') {
                        chars[position] += 32;
                    }

                    ++position;
                } else {
                    end = position;
                    break;
                }
            }

            int hexLen = end - tokenStart;
            if (hexLen < 5 || (hexLen & 1) == 0) {
                throw new IllegalStateException("Unexpected end of DN: " + dn);
            }

            byte[] encoded = new byte[hexLen / 2];
            int i = 0;

            for (int p = tokenStart + 1; i < encoded.length; p += 2) {
                encoded[i] = (byte) readHexByte(p);
                i += 1;
            }

            return new String(chars, tokenStart, hexLen);
        }
    }

    /**
     * Reads the hex pair at position as a UTF-8 lead byte; for 192 to 247 it reads one to three
     * more backslash-escaped continuation pairs, each of form 10xxxxxx and adding six bits. For
     * \C3\A9: 195 & 31 is 3, then (3 << 6) + (169 & 63) = 192 + 41 = 233, which is U+00E9. Other
     * bytes of 128 and up, a missing backslash or a bad continuation give '?'.
     */
    public final char readUtf8Char() {
        int b0 = readHexByte(position);
        ++position;
        if (b0 < 128) {
            return (char) b0;
        } else if (b0 >= 192 && b0 <= 247) {
            int count;
            int b;
            if (b0 <= 223) {
                count = 1;
                b = b0 & 31;
            } else if (b0 <= 239) {
                count = 2;
                b = b0 & 15;
            } else {
                count = 3;
                b = b0 & 7;
            }

            for (int i = 0; i < count; ++i) {
                ++position;
                if (position == length || chars[position] != '\\') {
                    return '?';
                }

                ++position;
                b0 = readHexByte(position);
                ++position;
                if ((b0 & 192) != 128) {
                    return '?';
                }

                b = (b << 6) + (b0 & 63);
            }

            return (char) b;
        } else {
            return '?';
        }
    }
}
