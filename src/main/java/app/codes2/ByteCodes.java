/*
 * Holds a flat table of int constants whose names restate their values, plus two helpers that test
 * ints against, or cut them down to, their low eight bits. maskByte and isPlainByte share one
 * rule: a value whose low byte is 0x00 or 0xff is treated as special and left whole, so maskByte
 * keeps such values unchanged and isPlainByte accepts them. Nothing is stored besides the
 * constants, so the helpers depend only on their argument and may be called in any order.
 */
package app.codes2;

/**
 * Final, with only static members; every constant is a compile-time int, so Java inlines it at
 * each use, and changing a value here needs its users recompiled.
 */
public final class ByteCodes {
    /**
     * Constants are listed in no numeric order; apart from the -1 entries and the values 256, 512,
     * 768 and 65535, each lies in 0 to 255, so maskByte returns it unchanged and isPlainByte
     * returns true for it.
     */
    public static final int Code54 = 54;
    public static final int Code102 = 102;
    public static final int Code18 = 18;
    public static final int Code16 = 16;
    /**
     * CodeMinus1A, CodeMinus1B and CodeMinus1C are three distinct names for -1, so a comparison
     * against one also matches the other two; -1 has low byte 0xff, so maskByte keeps it and
     * isPlainByte accepts it.
     */
    public static final int CodeMinus1A = -1;
    public static final int Code177 = 177;
    public static final int Code59 = 59;
    public static final int Code204 = 204;
    public static final int Code162 = 162;
    public static final int Code42 = 42;
    public static final int Code175 = 175;
    public static final int Code142 = 142;
    public static final int Code220 = 220;
    public static final int Code215 = 215;
    public static final int Code95 = 95;
    public static final int Code38 = 38;
    public static final int Code214 = 214;
    public static final int Code179 = 179;
    public static final int Code197 = 197;
    public static final int Code109 = 109;
    public static final int Code98 = 98;
    public static final int CodeMinus1B = -1;
    public static final int Code78 = 78;
    /**
     * 512 is 0x200, above one byte; its low byte is 0, so maskByte(512) returns 512 rather than 0,
     * and isPlainByte(512) is true.
     */
    public static final int Code512 = 512;
    public static final int Code6 = 6;
    public static final int Code43 = 43;
    public static final int CodeMinus1C = -1;
    public static final int Code9 = 9;
    public static final int Code205 = 205;
    public static final int Code207 = 207;
    public static final int Code209 = 209;
    public static final int Code150 = 150;
    public static final int Code161 = 161;
    public static final int Code136 = 136;
    public static final int Code147 = 147;
    public static final int Code212 = 212;
    public static final int Code138 = 138;
    public static final int Code149 = 149;
    public static final int Code134 = 134;
    public static final int Code193 = 193;
    public static final int Code0 = 0;
    public static final int Code124 = 124;
    public static final int Code51 = 51;
    public static final int Code187 = 187;
    public static final int Code211 = 211;
    public static final int Code32 = 32;
    /**
     * 65535 is 0xffff with low byte 0xff, so maskByte keeps the full 65535 and isPlainByte accepts
     * it even though it spans two bytes.
     */
    public static final int Code65535 = 65535;
    public static final int Code3 = 3;
    public static final int Code145 = 145;
    public static final int Code164 = 164;
    public static final int Code36 = 36;
    public static final int Code25 = 25;
    public static final int Code56 = 56;
    public static final int Code99 = 99;
    public static final int Code97 = 97;
    public static final int Code144 = 144;
    public static final int Code70 = 70;
    public static final int Code169 = 169;
    public static final int Code81 = 81;
    public static final int Code151 = 151;
    public static final int Code123 = 123;
    public static final int Code252 = 252;
    public static final int Code111 = 111;
    public static final int Code140 = 140;
    public static final int Code82 = 82;
    public static final int Code174 = 174;
    public static final int Code48 = 48;
    public static final int Code33 = 33;
    public static final int Code73 = 73;
    public static final int Code24 = 24;
    public static final int Code166 = 166;
    public static final int Code159 = 159;
    public static final int Code40 = 40;
    public static final int Code185 = 185;
    public static final int Code148 = 148;
    /**
     * 768 is 0x300 with low byte 0, so both helpers treat it as they treat 512 and 256.
     */
    public static final int Code768 = 768;
    public static final int Code116 = 116;
    public static final int Code160 = 160;
    public static final int Code103 = 103;
    public static final int Code120 = 120;
    public static final int Code163 = 163;
    public static final int Code100 = 100;
    public static final int Code93 = 93;
    public static final int Code71 = 71;
    public static final int Code158 = 158;
    public static final int Code181 = 181;
    public static final int Code72 = 72;
    public static final int Code10 = 10;
    public static final int Code132 = 132;
    public static final int Code203 = 203;
    public static final int Code110 = 110;
    public static final int Code224 = 224;
    public static final int Code37 = 37;
    public static final int Code11 = 11;
    public static final int Code50 = 50;
    public static final int Code183 = 183;
    public static final int Code118 = 118;
    public static final int Code108 = 108;
    public static final int Code7 = 7;
    public static final int Code206 = 206;
    public static final int Code30 = 30;
    public static final int Code4 = 4;
    public static final int Code22 = 22;
    public static final int Code46 = 46;
    public static final int Code208 = 208;
    public static final int Code137 = 137;
    public static final int Code49 = 49;
    public static final int Code90 = 90;
    public static final int Code41 = 41;
    public static final int Code143 = 143;
    public static final int Code14 = 14;
    public static final int Code45 = 45;
    public static final int Code180 = 180;
    public static final int Code69 = 69;
    public static final int Code87 = 87;
    public static final int Code15 = 15;
    public static final int Code188 = 188;
    public static final int Code75 = 75;
    public static final int Code2 = 2;
    public static final int Code53 = 53;
    public static final int Code131 = 131;
    public static final int Code91 = 91;
    public static final int Code194 = 194;
    public static final int Code182 = 182;
    public static final int Code172 = 172;
    public static final int Code52 = 52;
    public static final int Code210 = 210;
    public static final int Code200 = 200;
    public static final int Code216 = 216;
    public static final int Code86 = 86;
    public static final int Code129 = 129;
    public static final int Code130 = 130;
    public static final int Code157 = 157;
    public static final int Code168 = 168;
    public static final int Code225 = 225;
    public static final int Code184 = 184;
    public static final int Code47 = 47;
    public static final int Code60 = 60;
    public static final int Code141 = 141;
    public static final int Code94 = 94;
    public static final int Code34 = 34;
    public static final int Code74 = 74;
    public static final int Code126 = 126;
    public static final int Code77 = 77;
    public static final int Code107 = 107;
    public static final int Code189 = 189;
    public static final int Code250 = 250;
    public static final int Code223 = 223;
    public static final int Code128 = 128;
    public static final int Code135 = 135;
    public static final int Code29 = 29;
    public static final int Code152 = 152;
    public static final int Code139 = 139;
    public static final int Code58 = 58;
    public static final int Code192 = 192;
    public static final int Code213 = 213;
    public static final int Code106 = 106;
    public static final int Code83 = 83;
    public static final int Code61 = 61;
    public static final int Code154 = 154;
    public static final int Code165 = 165;
    public static final int Code167 = 167;
    public static final int Code8 = 8;
    public static final int Code112 = 112;
    public static final int Code23 = 23;
    public static final int Code13 = 13;
    public static final int Code57 = 57;
    public static final int Code89 = 89;
    public static final int Code156 = 156;
    public static final int Code84 = 84;
    public static final int Code199 = 199;
    public static final int Code202 = 202;
    public static final int Code178 = 178;
    public static final int Code217 = 217;
    public static final int Code196 = 196;
    public static final int Code28 = 28;
    public static final int Code201 = 201;
    public static final int Code176 = 176;
    public static final int Code19 = 19;
    public static final int Code12 = 12;
    public static final int Code79 = 79;
    public static final int Code1 = 1;
    public static final int Code39 = 39;
    public static final int Code44 = 44;
    public static final int Code76 = 76;
    public static final int Code222 = 222;
    public static final int Code80 = 80;
    public static final int Code104 = 104;
    public static final int Code88 = 88;
    public static final int Code119 = 119;
    public static final int Code85 = 85;
    public static final int Code117 = 117;
    public static final int Code125 = 125;
    public static final int Code218 = 218;
    /**
     * 256 is 0x100, the first value past the byte range; its low byte is 0, so maskByte returns
     * 256, not 0.
     */
    public static final int Code256 = 256;
    public static final int Code171 = 171;
    public static final int Code190 = 190;
    public static final int Code198 = 198;
    public static final int Code96 = 96;
    public static final int Code55 = 55;
    public static final int Code68 = 68;
    public static final int Code133 = 133;
    public static final int Code113 = 113;
    public static final int Code31 = 31;
    public static final int Code186 = 186;
    public static final int Code5 = 5;
    public static final int Code92 = 92;
    public static final int Code221 = 221;
    public static final int Code17 = 17;
    public static final int Code251 = 251;
    public static final int Code105 = 105;
    public static final int Code195 = 195;
    public static final int Code101 = 101;
    public static final int Code20 = 20;
    public static final int Code191 = 191;
    public static final int Code226 = 226;
    public static final int Code27 = 27;
    public static final int Code170 = 170;
    public static final int Code219 = 219;
    public static final int Code253 = 253;
    public static final int Code173 = 173;
    public static final int Code146 = 146;
    public static final int Code155 = 155;
    public static final int Code26 = 26;
    public static final int Code127 = 127;
    public static final int Code153 = 153;
    public static final int Code114 = 114;
    public static final int Code21 = 21;
    public static final int Code35 = 35;

    /**
     * 取低8位；低8位为0或0xff时返回原值
     */
    public static int maskByte(int a) {
        // The low byte is taken as a & 0xff; if it is 0x00 or 0xff the whole int comes back, bits
        // above 7 included, otherwise only the low byte. Traced: 308 (0x134) has low byte 0x34 and
        // returns 52; 511 (0x1ff) has low byte 0xff and returns 511; -2 has low byte 0xfe and
        // returns 254; -1 returns -1. The result is therefore not always in 0 to 255.
        return ((0xff == (a & 0xff)) || (0 == (a & 0xff))) ? a : (a & 0xff);
    }

    /**
     * 判断数字可否作为byte
     */
    public static boolean isPlainByte(int a) {
        // Anything below -1 is rejected first, so -2 gives false even though its low byte is 0xfe.
        // From -1 up, the value passes when it is -1, when its low byte is 0xff or 0x00, or when
        // bits 8 to 15 are all zero. Traced: 200 passes on the last test; 300 (0x12c) has low byte
        // 0x2c and bit 8 set, so it fails; 65535 and 65536 pass on the low-byte tests. The last
        // test looks only at bits 8 to 15, so 65554 (0x10012) passes as well.
        return a >= -1 ? ((a == -1) || ((a & 0xff) == 0xff) || ((a & 0xff) == 0) || ((a & 0xff00) == 0)) : false;
    }
}
