/*
 * Describes a three-unit instruction format holding exactly two registers and no constants.
 * isCompatible requires a SimpleInstruction with two registers that each pass unsignedFits.
 * compatibleRegs runs the same test for each register separately, so a caller can see which one
 * fails. writeTo emits the opcode unit, then each register number in its own unit.
 */
package draroBex;

import java.util.BitSet;

import insn.Instruction;
import insn.InstructionFormat;
import insn.SimpleInstruction;

/**
 * Instruction format with two registers.
 */
public final class PairFormat extends InstructionFormat {
    /** non-null; unique instance of this class */
    public static final InstructionFormat INSTANCE = new PairFormat();

    /** {@inheritDoc} */
    @Override
    public int codeSize() {
        return 3;
    }

    /** {@inheritDoc} */
    @Override
    public String insnArgString(Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();

        return registers.get(0).regString() + ", " +
            registers.get(1).regString();
    }

    /** {@inheritDoc} */
    @Override
    public String insnCommentString(Instruction cursor, boolean noteIndices) {
        // This format carries no constants, so there is never comment text.
        return "";
    }

    /** {@inheritDoc} */
    @Override
    public boolean isCompatible(Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();

        // The size test comes before get(0) and get(1), so lists of any other length are rejected
        // without indexing past their end.
        return (cursor instanceof SimpleInstruction) &&
            (registers.size() == 2) &&
            unsignedFits(registers.get(0).getReg()) &&
            unsignedFits(registers.get(1).getReg());
    }

    /** {@inheritDoc} */
    @Override
    public BitSet compatibleRegs(Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();
        // Bit 0 is for the first register and bit 1 for the second; unlike isCompatible, this
        // method assumes the list has at least two entries.
        BitSet result = new BitSet(2);

        result.set(0, InstructionFormat.unsignedFits(registers.get(0).getReg()));
        result.set(1, InstructionFormat.unsignedFits(registers.get(1).getReg()));

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void writeTo(output.CodeOutput reporter, Instruction cursor) {
        reg.RegisterList registers = cursor.getRegisters();

        // The opcode unit's extra field is 0, because both registers take whole units of their
        // own.
        writeThree(reporter,
                opcodeUnit(cursor, 0),
                (short) registers.get(0).getReg(),
                (short) registers.get(1).getReg());
    }
}
