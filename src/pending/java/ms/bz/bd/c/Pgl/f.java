/*
 * Calls b() on the holder while holding its lock and returns the result as a decimal string, or
 * "-1" when that throws.
 */
package ms.bz.bd.c.Pgl;

final class f extends pblz.pgla {
    @Override
    public final Object b(long code, String key, Object arg) throws Throwable {
        o1 holder = o1.b(pblw.b().g());
        int n;
        try {
            synchronized (holder) {
                n = holder.b();
            }
        } catch (Exception e) {
            n = -1;
        }
        return "" + n;
    }

    public f() {}
}
