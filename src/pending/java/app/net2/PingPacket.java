/*
 * The constructor passes "PING" and null, "0", and 0 to inherited calls. Both overrides return the
 * buffer unchanged or 0 when IL丨丨l() is empty, and otherwise defer to the superclass.
 */
package app.net2;

import com.xiaomi.push.iIu4e28LLL1_2;

import java.nio.ByteBuffer;

public final class PingPacket extends iIu4e28LLL1_2 {
    public PingPacket() {
        丨il("PING", null);
        L丨1丨1丨I("0");
        iI丨LLL1(0);
    }

    @Override
    public ByteBuffer Ilil(ByteBuffer byteBuffer) {
        if (IL丨丨l().length == 0) {
            return byteBuffer;
        }
        return super.Ilil(byteBuffer);
    }

    @Override
    public int iIlLiL() {
        if (IL丨丨l().length == 0) {
            return 0;
        }
        return super.iIlLiL();
    }
}
