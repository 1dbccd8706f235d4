/*
 * Describes a four-unit instruction format holding a contiguous register range and two
 * constant-pool indexes. isCompatible accepts only a ConstantInstruction whose first constant is a
 * PrimaryConstant and whose second is a SecondaryConstant. Both indexes must pass unsignedFits,
 * and the registers must form a valid contiguous run. writeTo packs the word count into the opcode
 * unit, then writes the first index, the first register and the second index.
 */
package draroBex;

import insn.ConstantInstruction;
import insn.Instruction;
import insn.InstructionFormat;

/**
 * Instruction format with a list of registers and two constants.
 */
public final class LiteralFormat extends InstructionFormat {
    /** non-null; unique instance of this class */
    public static final InstructionFormat INSTANCE = new LiteralFormat();

    /** {@inheritDoc} */
    @Override
    public int codeSize() {
        return 4;
    }

    /** {@inheritDoc} */
    @Override
    public String insnArgString(Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();

        // Renders the register range, then a comma, then the instruction's constant text.
        return InstructionFormat.regRangeString(registers) +
            ", " + cursor.constantString();
    }

    /** {@inheritDoc} */
    @Override
    public String insnCommentString(Instruction cursor, boolean noteIndices) {
        // Constant comments are produced only when indices are requested; otherwise the comment is
        // empty.
        if (noteIndices) {
            return cursor.constantComment();
        } else {
            return "";
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isCompatible(Instruction cursor) {
        if (! (cursor instanceof ConstantInstruction)) {
            return false;
        }

        ConstantInstruction ccur = (ConstantInstruction) cursor;

        int firstIndex = ccur.getConstantIndex(0);
        int lastIndex = ccur.getConstantIndex(1);

        if (!(unsignedFits(firstIndex) &&
                unsignedFits(lastIndex))) {
            return false;
        }

        if (! (ccur.getConstant(0) instanceof constant.PrimaryConstant)) {
            return false;
        }

        if (! (ccur.getConstant(1) instanceof constant.SecondaryConstant)) {
            return false;
        }

        reg.RegisterList registers = cursor.getRegisters();
        int szRegs = registers.size();
        // An empty register list is accepted without the word-count or contiguity checks; writeTo
        // then writes 0 as the start register.
        if (szRegs == 0) {
            return true;
        }

        // Only the start register and the word count are encoded, so the rest must follow on
        // without gaps; for example, v3, v4, v5 is written as start 3.
        return (isWordCountValid(registers.getWordCount())) &&
            unsignedFits(szRegs) &&
            unsignedFits(registers.get(0).getReg()) &&
            isContiguous(registers);
    }

    /** {@inheritDoc} */
    @Override
    public void writeTo(output.CodeOutput reporter, Instruction cursor) {
        // The cast throws for anything that is not a ConstantInstruction, so callers must have
        // checked isCompatible first.
        ConstantInstruction ccur = (ConstantInstruction) cursor;

        int constantPoolIndex = ccur.getConstantIndex(0);
        int lastIndex = ccur.getConstantIndex(1);
        reg.RegisterList registers = cursor.getRegisters();
        int szRegisters = registers.size();
        int reg0 = (szRegisters > 0) ?
            registers.get(0).getReg() : 0;
        int ACG = registers.getWordCount();

        // The short casts keep only the low 16 bits of each value, which is why isCompatible
        // checks the indexes and start register with unsignedFits.
        writeFour(reporter, opcodeUnit(cursor, ACG),
                (short) constantPoolIndex,
                (short) reg0,
                (short) lastIndex);
    }
}
