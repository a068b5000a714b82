/*
 * Writes typed fields into a Parcel, each preceded by an int header that packs the caller's flags
 * with the field's byte size in the upper 16 bits. Fixed-size values put the size directly in the
 * header. Variable-size values use beginHeader to reserve a size int and finishHeader to go back
 * and fill in the byte count once the payload is written. For nullable fields, skipNull true
 * writes a size-0 header and false writes nothing.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {

	public static void writeBoolean(Parcel parcel, int parcelableFlags, boolean aField) {
		// A boolean takes one 4-byte int, 1 for true and 0 for false; with flags 3 the header is 3
		// | (4 << 16) = 262147.
		writeHeader(parcel, parcelableFlags, 4);
		parcel.writeInt(aField ? 1 : 0);
	}

	public static void writeBooleanObject(Parcel parcel, int parcelableFlags, Boolean aField, boolean skipNull) {
		if (aField == null) {
			// A zero-size header keeps the field present with no payload; with skipNull false the
			// field is left out entirely.
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		writeHeader(parcel, parcelableFlags, 4);
		parcel.writeInt(aField ? 1 : 0);
	}

	public static void writeBundle(Parcel parcel, int parcelableFlags, Bundle aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		// The bundle's size is not known in advance, so a size slot is reserved and patched after
		// writing.
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeBundle(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeByteArray(Parcel parcel, int parcelableFlags, byte[] aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeByteArray(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeDoubleObject(Parcel parcel, int parcelableFlags, Double aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		// A double takes 8 bytes.
		writeHeader(parcel, parcelableFlags, 8);
		parcel.writeDouble(aField);
	}

	public static void writeFloat(Parcel parcel, int parcelableFlags, float aField) {
		writeHeader(parcel, parcelableFlags, 4);
		parcel.writeFloat(aField);
	}

	public static void writeFloatObject(Parcel parcel, int parcelableFlags, Float aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		writeHeader(parcel, parcelableFlags, 4);
		parcel.writeFloat(aField);
	}

	public static void writeBinder(Parcel parcel, int parcelableFlags, IBinder aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeStrongBinder(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeInt(Parcel parcel, int parcelableFlags, int aField) {
		writeHeader(parcel, parcelableFlags, 4);
		parcel.writeInt(aField);
	}

	public static void writeIntArray(Parcel parcel, int parcelableFlags, int[] aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeIntArray(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeIntList(Parcel parcel, int parcelableFlags, List<Integer> aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		// Layout is the count followed by each value; elements are unboxed, so every element must
		// be non-null.
		int sizePosition = beginHeader(parcel, parcelableFlags);
		int size = aField.size();
		parcel.writeInt(size);
		int i = 0;
		while (i < size) {
			parcel.writeInt(aField.get(i));
			i++;
		}
		finishHeader(parcel, sizePosition);
	}

	public static void writeLong(Parcel parcel, int parcelableFlags, long aField) {
		writeHeader(parcel, parcelableFlags, 8);
		parcel.writeLong(aField);
	}

	public static void writeLongObject(Parcel parcel, int parcelableFlags, Long aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		writeHeader(parcel, parcelableFlags, 8);
		parcel.writeLong(aField);
	}

	public static void writeParcelable(Parcel parcel, int parcelableFlags, Parcelable aField, int flags, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		// These flags are the Parcelable write flags handed to the object, separate from the
		// header's parcelableFlags.
		aField.writeToParcel(parcel, flags);
		finishHeader(parcel, sizePosition);
	}

	public static void writeString(Parcel parcel, int parcelableFlags, String aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeString(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeStringArray(Parcel parcel, int parcelableFlags, String[] aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeStringArray(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeStringList(Parcel parcel, int parcelableFlags, List<String> aField, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		parcel.writeStringList(aField);
		finishHeader(parcel, sizePosition);
	}

	public static void writeParcelableArray(Parcel parcel, int parcelableFlags, Parcelable[] aField, int flags, boolean skipNull) {
		if (aField == null) {
			if (skipNull) {
				writeHeader(parcel, parcelableFlags, 0);
			}
			return;
		}
		int sizePosition = beginHeader(parcel, parcelableFlags);
		int size = aField.length;
		// Count first, then for each element either a 0 for null or a length-prefixed object.
		parcel.writeInt(size);
		for (int i = 0; i < size; i++) {
			Parcelable element = aField[i];
			if (element == null) {
				// A single 0 int takes the place of a null element, with no object bytes after it.
				parcel.writeInt(0);
			} else {
				writeNonNullParcelable(parcel, element, flags);
			}
		}
		finishHeader(parcel, sizePosition);
	}

	// Writes a header with a zero size placeholder and returns the position right after it.
	public static int beginHeader(Parcel parcel, int parcelableWriteFlags) {
		// All ones in the upper 16 bits take the place of an inline size; the real byte count goes
		// in the next int.
		parcel.writeInt(parcelableWriteFlags | (0xffff << 16));
		parcel.writeInt(0);
		// The returned position is where the payload starts, just after the size placeholder.
		return parcel.dataPosition();
	}

	// Fills in the size placeholder written by beginHeader.
	public static void finishHeader(Parcel parcel, int dataSizePosition) {
		int dataEndPosition = parcel.dataPosition();
		// The placeholder sits 4 bytes before the payload start; for a header at 100, placeholder
		// at 104 and payload from 108 to 120, 12 is written at 104 and the position returns to
		// 120.
		parcel.setDataPosition(dataSizePosition - 4);
		parcel.writeInt(dataEndPosition - dataSizePosition);
		// Restoring the end position makes the next field append after this one instead of
		// overwriting it.
		parcel.setDataPosition(dataEndPosition);
	}

	public static void writeNonNullParcelable(Parcel parcel, Parcelable aField, int flags) {
		int totalSizePosition = parcel.dataPosition();
		// Placeholder, replaced below with the object's byte length.
		parcel.writeInt(1);
		int objectStartPosition = parcel.dataPosition();
		aField.writeToParcel(parcel, flags);
		int objectEndPosition = parcel.dataPosition();
		parcel.setDataPosition(totalSizePosition);
		// The length counts only the object bytes, not this 4-byte length int.
		parcel.writeInt(objectEndPosition - objectStartPosition);
		parcel.setDataPosition(objectEndPosition);
	}

	public static int beginObjectHeader(Parcel parcel) {
		// The constant serves as the flags word for a whole-object header, closed with
		// finishObjectHeader.
		return beginHeader(parcel, 20293);
	}

	public static void finishObjectHeader(Parcel parcel, int mark) {
		finishHeader(parcel, mark);
	}

	public static void writeHeader(Parcel parcel, int parcelableWriteFlags, int fieldSize) {
		// Example: flags 2 and size 8 give 2 | (8 << 16) = 524290.
		parcel.writeInt(parcelableWriteFlags | (fieldSize << 16));
	}
}
