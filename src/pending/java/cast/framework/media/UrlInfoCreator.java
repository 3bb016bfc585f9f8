package cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class UrlInfoCreator implements Parcelable.Creator<UrlInfo> {
   @Override
   public final UrlInfo createFromParcel(Parcel in) {
      int end = ParcelReader.readHeader(in);
      String url = null;
      int type = 0;
      String mimeType = null;

      while(in.dataPosition() < end) {
         int header = in.readInt();
         char fieldId = (char)header;
         switch(fieldId) {
            case '\u0002':
               url = ParcelReader.readString(in, header);
               break;
            case '\u0003':
               type = ParcelReader.readInt(in, header);
               break;
            case '\u0004':
               mimeType = ParcelReader.readString(in, header);
               break;
            default:
               ParcelReader.skipField(in, header);
         }
      }

      ParcelReader.ensureAtEnd(in, end);
      return new UrlInfo(url, type, mimeType);
   }

   @Override
   public final UrlInfo[] newArray(int size) {
      return new UrlInfo[size];
   }
}
