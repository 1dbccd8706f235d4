/*
 * Binder interface of the callback that UserService answers through (what aidl generates from
 * IUserCallback.aidl: oneway-free, one method).
 */
package com.mitanor.market;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mitanor.market.data.json.UserJson;

public interface IUserCallback extends IInterface {

  /** Code 1 is success; other codes carry the server or network message. user may be null. */
  void onResult(int code, String msg, UserJson user) throws RemoteException;

  abstract class Stub extends Binder implements IUserCallback {
    private static final String DESCRIPTOR = "com.mitanor.market.IUserCallback";
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IUserCallback asInterface(IBinder obj) {
      if (obj == null) return null;
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof IUserCallback) return (IUserCallback) iin;
      return new Proxy(obj);
    }

    @Override public IBinder asBinder() {
      return this;
    }

    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_onResult: {
          data.enforceInterface(DESCRIPTOR);
          int resultCode = data.readInt();
          String msg = data.readString();
          UserJson user = data.readInt() != 0 ? UserJson.CREATOR.createFromParcel(data) : null;
          onResult(resultCode, msg, user);
          reply.writeNoException();
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements IUserCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override public IBinder asBinder() {
        return remote;
      }

      @Override public void onResult(int code, String msg, UserJson user) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(code);
          data.writeString(msg);
          if (user != null) {
            data.writeInt(1);
            user.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_onResult, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
