package draroBex;

import java.util.BitSet;

import insn.ConstantInstruction;
import insn.Instruction;
import insn.InstructionFormat;

/**
 * Instruction format with up to five registers and two constants.
 */
public final class RangeFormat extends InstructionFormat {
    /** non-null; unique instance of this class */
    public static final InstructionFormat INSTANCE =
        new RangeFormat();

    /** maximum allowed register count and argument word count */
    public static final int MAX_SIZE = 5;

    /**
     * Checks for the validity of a list of registers for encoding. This
     * includes testing that each register is in range and that the total
     * word count does not exceed {@link #MAX_SIZE}. As a convenience, this
     * method returns the number of register arguments (word count) in the
     * list if valid. If not valid, this method returns <code>-1</code>.
     *
     * @param registers non-null; list of registers to check
     * @return the register count if valid, <code>-1</code> if not
     */
    public static int computeRegisterCount(reg.RegisterList registers) {
        // A list with more than MAX_SIZE entries is rejected before any register is inspected.
        int size = registers.size();

        if (size > MAX_SIZE) {
            return -1;
        }

        int wordCount = 0;

        for (int i = 0; i < size; i++) {
            reg.RegisterSpec spec = registers.get(i);
            // A category-2 register takes two words. For example, two wide registers plus one
            // single register give a word count of 5, which is the limit.
            wordCount += spec.getCategory();

            // The last word a register uses (reg + category - 1) must be in range, not just its
            // first word. A wide register at 7 also uses 8.
            if (! isRegisterInRange(spec.getReg() +
                           spec.getCategory() - 1)) {
                return -1;
            }
        }

        return (wordCount <= MAX_SIZE) ? wordCount : -1;
    }

    /**
     * Expands a list of registers so that each two-word register takes
     * two entries, the second one being the following register.
     *
     * @param registers non-null; registers to expand
     * @return non-null; expanded registers list
     */
    public static reg.RegisterList packRegisters(
            reg.RegisterList registers) {
        // The count equals the size only when every register is category 1, and then the list is
        // returned unchanged.
        int count = computeRegisterCount(registers);
        int size = registers.size();

        if (count == size) {
            return registers;
        }

        // Each wide register becomes two entries. For example, v1 (category 1) and v2 (category 2)
        // expand to v1, v2 and a FILLER v3, three entries in all.
        reg.RegisterList newRegisters = new reg.RegisterList(count);
        int at = 0;

        for (int i = 0; i < size; i++) {
            reg.RegisterSpec spec = registers.get(i);
            newRegisters.set(at, spec);
            if (spec.getCategory() == 2) {
                spec = reg.RegisterSpec.make(
                        spec.getReg() + 1, type.Type.FILLER);
                newRegisters.set(at + 1, spec);
                at += 2;
            } else {
                at++;
            }
        }

        newRegisters.setImmutable();

        return newRegisters;
    }

    /** {@inheritDoc} */
    @Override
    public int codeSize() {
        return 4;
    }

    /** {@inheritDoc} */
    @Override
    public String insnArgString(Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();

        // The printed list is the packed one, so a wide register shows up as two registers.
        registers = packRegisters(registers);

        return InstructionFormat.regListString(registers) +
            ", " + cursor.constantString();
    }

    /** {@inheritDoc} */
    @Override
    public String insnCommentString(Instruction cursor, boolean noteIndices) {
        if (noteIndices) {
            return cursor.constantComment();
        } else {
            return "";
        }
    }

    /** {@inheritDoc} */
    @Override
    public BitSet compatibleRegs(Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();
        int szRegs = registers.size();
        BitSet result = new BitSet(szRegs);

        for (int i = 0; i < szRegs; i++) {
            reg.RegisterSpec spec = registers.get(i);

            result.set(i, isRegisterInRange(spec.getReg() +
                                         spec.getCategory() - 1));
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isCompatible(Instruction cursor) {
        if (! (cursor instanceof ConstantInstruction)) {
            return false;
        }

        ConstantInstruction rcur = (ConstantInstruction) cursor;

        if (rcur.getConstantCount() != 2) {
            // There must be exactly two constants in the member.
            return false;
        }

        int firstIndex = rcur.getConstantIndex(0);
        int lastIndex = rcur.getConstantIndex(1);

        // Both indices are cast to short in writeTo, so each must fit unsigned.
        if (!(unsignedFits(firstIndex) &&
                unsignedFits(lastIndex))) {
            return false;
        }

        if (! (rcur.getConstant(0) instanceof constant.PrimaryConstant)) {
            return false;
        }

        if (! (rcur.getConstant(1) instanceof constant.SecondaryConstant)) {
            return false;
        }

        // Only allow register lists that can be encoded
        return computeRegisterCount(rcur.getRegisters()) >= 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeTo(output.CodeOutput reporter, Instruction cursor) {
        ConstantInstruction rcur = (ConstantInstruction) cursor;
        short constantPoolIndex = (short) rcur.getConstantIndex(0);
        short lastIndex = (short) rcur.getConstantIndex(1);
        reg.RegisterList registers = cursor.getRegisters();
        // After packing, each entry is one word. Slots past the packed size are written as 0.
        registers = packRegisters(registers);

        int szRegisters = registers.size();
        // A is the packed word count, at most MAX_SIZE once isCompatible has passed.
        int A = szRegisters;
        int reg0 = (szRegisters > 0) ?
            registers.get(0).getReg() : 0;
        int reg1 = (szRegisters > 1) ?
            registers.get(1).getReg() : 0;
        int reg2 = (szRegisters > 2) ?
            registers.get(2).getReg() : 0;
        int reg3 = (szRegisters > 3) ?
            registers.get(3).getReg() : 0;
        int reg4 = (szRegisters > 4) ?
            registers.get(4).getReg() : 0;

        // The fifth register and the count share the opcode unit through packTwo, while the first
        // four registers go into one unit through packFour.
        int ACG = packTwo(reg4, A);

        writeFour(reporter,
                opcodeUnit(cursor, ACG),
                constantPoolIndex,
                InstructionFormat.packFour(
                        reg0, reg1, reg2, reg3),
                lastIndex);
    }
}
