package li;

import buffer.BitBuffer;
import buffer.Mode;

import app.bitset.Reporter;

/** Base cursor that reports no children of its own and cannot be restricted. */
public abstract class AbstractCursor extends Cursor2 {
	public AbstractCursor(BitBuffer bitBuffer) {
		// Always a LEAF cursor in DEFAULT mode.
		super(CursorType.LEAF, bitBuffer, Mode.DEFAULT);
	}

	@Override
	public Cursor2 getChild(int index) {
		return wrap(getBuffer().get(index));
	}

	/**
	 * Final, so every leaf reports zero children, even though getChild still wraps buffer entries.
	 */
	@Override
	public final int count() {
		return 0;
	}

	@Override
	public final void accept(Reporter thoughtReporter) {
	}

	@Override
	public final Cursor2 restrict(Height height) {
		throw new RuntimeException("unsupported");
	}

}
