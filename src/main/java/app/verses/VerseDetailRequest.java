/*
 * An immutable value that pairs a VerseIndex with an int content. Equality, hashing and the string
 * form all use both fields.
 */
package app.verses;

import app.pages.VerseIndex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerseDetailRequest {
    /**
     * A shared Companion instance. The class defines nothing on it beyond its constructors.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final VerseIndex verseIndex;
    public final int content;

    public VerseDetailRequest(VerseIndex verseIndex, int content) {

        this.verseIndex = verseIndex;
        this.content = content;
    }

    public final int getContent() {
        return this.content;
    }

    public final VerseIndex getVerseIndex() {
        return this.verseIndex;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once. Otherwise other must be a VerseDetailRequest
        // with an equal verseIndex, compared null-safely by Intrinsics.areEqual, and the same
        // content.
        if (this != other) {
            if (other instanceof VerseDetailRequest) {
                VerseDetailRequest request = (VerseDetailRequest) other;
                if (!Intrinsics.areEqual(this.verseIndex, request.verseIndex) || this.content != request.content) {
                    return false;
                }

            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as the verseIndex hash times 31 plus content. For example, a
        // hash of 2 and content 5 give 2 * 31 + 5 = 67.
        return this.verseIndex.hashCode() * 31 + this.content;
    }

    @Override
    public String toString() {
        return "VerseDetailRequest(verseIndex=" + this.verseIndex + ", content=" + this.content + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
