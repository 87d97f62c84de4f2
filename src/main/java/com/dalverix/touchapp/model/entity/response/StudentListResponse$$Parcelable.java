/*
 * Lets a StudentListResponse travel in an Android Parcel through the Parceler library by wrapping
 * it and writing its fields in a fixed order. write and read must walk the same field sequence:
 * the identity key, the division list, userRoleDetailId, the level-wise student list, then the
 * inherited message, status and timestamp. An IdentityCollection is threaded through every nested
 * Division and StudentResponse call, so an object met twice is written once and later referenced
 * by key.
 */
package com.dalverix.touchapp.model.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalverix.touchapp.model.entity.student.Division;
import com.dalverix.touchapp.model.entity.student.Division$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StudentListResponse$$Parcelable
    implements Parcelable, ParcelWrapper<StudentListResponse>
{

    public static final Parcelable.Creator<StudentListResponse$$Parcelable> CREATOR = new Parcelable.Creator<StudentListResponse$$Parcelable>() {


        public StudentListResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh IdentityCollection, so identities are shared only within this one read.
            return new StudentListResponse$$Parcelable(StudentListResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public StudentListResponse$$Parcelable[] newArray(int size) {
            return new StudentListResponse$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped response; getParcel hands back this same instance.
     */
    private StudentListResponse studentListResponse$$0;

    public StudentListResponse$$Parcelable(StudentListResponse studentListResponse$$2) {
        studentListResponse$$0 = studentListResponse$$2;
    }

    /**
     * Returns 0 because the written content carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A new IdentityCollection per call means repeated objects are shared only within this one
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(studentListResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StudentListResponse studentListResponse$$2, Parcel parcel, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an object not seen yet in this write; a known object is written as
        // just its key, and its fields are skipped.
        int identity$$0 = identityMap$$1 .getKey(studentListResponse$$2);
        if (identity$$0 != -1) {
            parcel.writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key, which is written before the fields
            // so read can register the instance under it.
            parcel.writeInt(identityMap$$1 .put(studentListResponse$$2));
            // -1 marks a null list, so read can tell null from empty; a list of two divisions
            // writes 2 and then two Division records, while an empty list writes 0 and reads back
            // as an empty ArrayList.
            if (studentListResponse$$2 .divisionList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(studentListResponse$$2 .divisionList.size());
                Iterator divisionList$$1$$3 = studentListResponse$$2 .divisionList.iterator();
                while (divisionList$$1$$3 .hasNext()) {
                    Division$$Parcelable.write((Division) divisionList$$1$$3 .next(), parcel, flags, identityMap$$1);
                }
            }
            // Written as a string because userRoleDetailId is a String on this type; read uses
            // readString at the same position.
            parcel.writeString(studentListResponse$$2 .userRoleDetailId);
            if (studentListResponse$$2 .levelwiseStudentList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(studentListResponse$$2 .levelwiseStudentList.size());
                Iterator levelwiseStudentList$$1$$4 = studentListResponse$$2 .levelwiseStudentList.iterator();
                while (levelwiseStudentList$$1$$4 .hasNext()) {
                    StudentResponse$$Parcelable.write((StudentResponse) levelwiseStudentList$$1$$4 .next(), parcel, flags, identityMap$$1);
                }
            }
            // These three fields are not declared on StudentListResponse, so they are inherited,
            // and they are written last; reordering them here without changing read would misalign
            // every later value.
            parcel.writeString(studentListResponse$$2 .message);
            parcel.writeInt(studentListResponse$$2 .status);
            parcel.writeString(studentListResponse$$2 .timestamp);
        }
    }

    public StudentListResponse getParcel() {
        return studentListResponse$$0;
    }

    /**
     * Rebuilds a StudentListResponse by reading values in exactly the order write produced them,
     * sharing identityMap$$1 with the nested Division and StudentResponse reads.
     */
    public static StudentListResponse read(Parcel parcel, IdentityCollection identityMap$$1) {
        java.util.ArrayList<StudentResponse> arrayList$$3 = null;
        // The first int is always the identity key written by write, whether the object was
        // written in full or only referenced.
        int identity$$5 = parcel.readInt();
        // A known key means the object was already read, so the existing instance is returned; a
        // key still marked reserved is treated as an instance loop and throws.
        if (identityMap$$1 .containsKey(identity$$5)) {
            if (identityMap$$1 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StudentListResponse) identityMap$$1 .get(identity$$5);
        }
        // The empty instance is registered before any list is read, so back-references met while
        // reading the nested lists can resolve to it.
        int key$$1 = identityMap$$1 .reserve();
        StudentListResponse studentListResponse$$4 = new StudentListResponse();
        identityMap$$1 .put(key$$1, studentListResponse$$4);
        ArrayList<Division> arrayList$$2;
        int int$$0 = parcel.readInt();
        // Any negative count, as written for a null list, gives a null field; zero gives an empty
        // list.
        if (int$$0 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = new ArrayList<Division>(int$$0);
            for (int int$$1$$0 = 0; int$$1$$0 < int$$0; int$$1$$0++) {
                arrayList$$2 .add(Division$$Parcelable.read(parcel, identityMap$$1));
            }
        }
        studentListResponse$$4 .divisionList = arrayList$$2;
        studentListResponse$$4 .userRoleDetailId = parcel.readString();
        int int$$2 = parcel.readInt();
        if (int$$2 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new ArrayList<StudentResponse>(int$$2);
            for (int int$$3$$0 = 0; int$$3$$0 < int$$2; int$$3$$0++) {
                arrayList$$3 .add(StudentResponse$$Parcelable.read(parcel, identityMap$$1));
            }
        }
        studentListResponse$$4 .levelwiseStudentList = arrayList$$3;
        studentListResponse$$4 .message = parcel.readString();
        studentListResponse$$4 .status = parcel.readInt();
        studentListResponse$$4 .timestamp = parcel.readString();
        // Stores the finished instance under the key read from the parcel, so later references to
        // that key return it.
        identityMap$$1 .put(identity$$5, studentListResponse$$4);
        return studentListResponse$$4;
    }

}
