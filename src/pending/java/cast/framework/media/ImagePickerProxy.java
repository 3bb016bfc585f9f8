/*
 * Calls a remote image picker over Binder under its interface descriptor. getImage sends
 * transaction code 2 with an empty request and turns the returned binder into an ObjectWrapper.
 */
package cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;
import wrapper.ObjectWrapper;

public final class ImagePickerProxy extends BaseProxy implements ImagePicker {
   public ImagePickerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.cast.framework.media.IImagePicker");
   }

   @Override
   public final ObjectWrapper getImage() {
      Parcel reply = this.transact(2, this.obtainData());
      ObjectWrapper image = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      // The reply is recycled only after the strong binder has been read from it.
      reply.recycle();
      return image;
   }
}
