/*
 * Turns an IBinder into an IOpenIdService and calls the remote service through it. asInterface
 * returns the local object when the binder is in this process and implements the interface;
 * otherwise it wraps the binder in Proxy. Proxy.getOpenId writes three strings after the interface
 * token and runs transaction code 1. It then rethrows any remote exception recorded in the reply
 * and returns the single string read back.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOpenIdService extends IInterface {
    abstract class Stub extends Binder implements IOpenIdService {
        public static IOpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface gives a non-null result only for an object in this process
            // registered under this descriptor; the instanceof test also rejects a local object of
            // another type.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenIdService)) {
                return new Proxy(iBinder);
            }
            return (IOpenIdService) queryLocalInterface;
        }

        public static class Proxy implements IOpenIdService
         {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOpenId(String first, String second, String third) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token must match the descriptor the remote side checks, and the
                        // three strings must be written in the order the remote reads them.
                        data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        data.writeString(first);
                        data.writeString(second);
                        data.writeString(third);
                        // Flags 0 makes the call block until the reply parcel is filled.
                        this.remote.transact(1, data, reply, 0);
                        // readException must run before readString, because the reply begins with
                        // the exception header.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        // Both parcels go back to the pool on every path, including when transact
                        // or readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    // Checked exceptions such as RemoteException leave getOpenId unwrapped even
                    // though it declares no throws clause.
                    throw sneakyThrow(t);
                }
            }

            // Rethrows any throwable, including checked ones, without wrapping it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
