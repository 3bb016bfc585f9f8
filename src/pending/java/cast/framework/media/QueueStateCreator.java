/*
 * Rebuilds a QueueSnapshot from a parcel written in the tagged-field format that ParcelReader
 * reads. The header gives the offset where the object ends. Each field header's low 16 bits pick
 * which local variable the value goes into. All collected values then go to the QueueSnapshot
 * constructor. newArray serves the Parcelable array contract.
 */
package cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class QueueStateCreator implements Parcelable.Creator<QueueSnapshot> {
   @Override
   public final QueueSnapshot createFromParcel(Parcel in) {
      // The returned value is used as the end offset for this object; reading stops once
      // dataPosition reaches it.
      int length = ParcelReader.readHeader(in);
      // Fields missing from the parcel keep these defaults: null for references, 0 for numbers and
      // false for flags.
      ArrayList<String> strings = null;
      int[] ints = null;
      String id = null;
      IBinder binder = null;
      int whenSkippable = 0;
      int index = 0;
      int breakId = 0;
      int breakClipId = 0;
      int id2 = 0;
      int id3 = 0;
      int id4 = 0;
      int timeFrame = 0;
      int minDuration = 0;
      int minBufferLevel = 0;
      int maxDuration = 0;
      int maxBufferLevel = 0;
      int maxVisibilityDelay = 0;
      int minDisplayTime = 0;
      int maxSkip = 0;
      int skipMoment = 0;
      int playbackTime = 0;
      int maxQueueBufferingDuration = 0;
      int maxQueueBufferingCount = 0;
      int seekStep = 0;
      int skipStep = 0;
      int rewindStep = 0;
      int forwardStep = 0;
      int retryCount = 0;
      int retryDelay = 0;
      int pollInterval = 0;
      int pollLimit = 0;
      boolean repeatQueue = false;
      boolean shuffle = false;
      long startTime = 0;

      int type;
      while(in.dataPosition() < length) {
         // Each field starts with a header int; the whole int, upper bits included, is passed to
         // the reader so it can size the value.
         int position = in.readInt();
         // Casting to char keeps only the low 16 bits as the field id. For example, a header whose
         // low 16 bits are 7 sets index, whatever its upper bits hold.
         type = (char)position;
         switch(type) {
            // A field id that appears twice is read twice, and the later value wins.
            case 2:
               strings = ParcelReader.readStringList(in, position);
               break;
            case 3:
               ints = ParcelReader.readIntArray(in, position);
               break;
            case 4:
               startTime = ParcelReader.readLong(in, position);
               break;
            case 5:
               id = ParcelReader.readString(in, position);
               break;
            case 6:
               whenSkippable = ParcelReader.readInt(in, position);
               break;
            case 7:
               index = ParcelReader.readInt(in, position);
               break;
            case 8:
               breakId = ParcelReader.readInt(in, position);
               break;
            case 9:
               breakClipId = ParcelReader.readInt(in, position);
               break;
            case 10:
               id2 = ParcelReader.readInt(in, position);
               break;
            case 11:
               id3 = ParcelReader.readInt(in, position);
               break;
            case 12:
               id4 = ParcelReader.readInt(in, position);
               break;
            case 13:
               timeFrame = ParcelReader.readInt(in, position);
               break;
            case 14:
               minDuration = ParcelReader.readInt(in, position);
               break;
            case 15:
               minBufferLevel = ParcelReader.readInt(in, position);
               break;
            case 16:
               maxDuration = ParcelReader.readInt(in, position);
               break;
            case 17:
               maxBufferLevel = ParcelReader.readInt(in, position);
               break;
            case 18:
               maxVisibilityDelay = ParcelReader.readInt(in, position);
               break;
            case 19:
               minDisplayTime = ParcelReader.readInt(in, position);
               break;
            case 20:
               maxSkip = ParcelReader.readInt(in, position);
               break;
            case 21:
               skipMoment = ParcelReader.readInt(in, position);
               break;
            case 22:
               playbackTime = ParcelReader.readInt(in, position);
               break;
            case 23:
               maxQueueBufferingDuration = ParcelReader.readInt(in, position);
               break;
            case 24:
               maxQueueBufferingCount = ParcelReader.readInt(in, position);
               break;
            case 25:
               seekStep = ParcelReader.readInt(in, position);
               break;
            case 26:
               skipStep = ParcelReader.readInt(in, position);
               break;
            case 27:
               rewindStep = ParcelReader.readInt(in, position);
               break;
            case 28:
               forwardStep = ParcelReader.readInt(in, position);
               break;
            case 29:
               retryCount = ParcelReader.readInt(in, position);
               break;
            case 30:
               retryDelay = ParcelReader.readInt(in, position);
               break;
            case 31:
               pollInterval = ParcelReader.readInt(in, position);
               break;
            case 32:
               pollLimit = ParcelReader.readInt(in, position);
               break;
            case 33:
               binder = ParcelReader.readBinder(in, position);
               break;
            case 34:
               repeatQueue = ParcelReader.readBoolean(in, position);
               break;
            case 35:
               shuffle = ParcelReader.readBoolean(in, position);
               break;
            default:
               // Unknown field ids are skipped rather than rejected, so extra fields do not stop
               // the rest from being read.
               ParcelReader.skipField(in, position);
         }
      }

      // After the loop, the final position is checked against the end offset before the snapshot
      // is built.
      ParcelReader.ensureAtEnd(in, length);
      // The arguments follow the constructor's order, which differs from the field-id order:
      // startTime (id 4) comes after ints (id 3) but before id (id 5), and binder comes near the
      // end.
      return new QueueSnapshot(strings, ints, startTime, id, whenSkippable, index, breakId, breakClipId, id2, id3, id4, timeFrame, minDuration, minBufferLevel, maxDuration, maxBufferLevel, maxVisibilityDelay, minDisplayTime, maxSkip, skipMoment, playbackTime, maxQueueBufferingDuration, maxQueueBufferingCount, seekStep, skipStep, rewindStep, forwardStep, retryCount, retryDelay, pollInterval, pollLimit, binder, repeatQueue, shuffle);
   }

   @Override
   public final QueueSnapshot[] newArray(int size) {
      // Only the array is allocated; every slot starts as null.
      return new QueueSnapshot[size];
   }
}
