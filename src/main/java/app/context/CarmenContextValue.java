/*
 * Gives the Mapbox CarmenContext model a concrete value form: six strings set once in the
 * constructor, returned unchanged by the overridden accessors, and used for printing, equality and
 * hashing. A subclass only has to call the constructor, since every accessor reads the matching
 * final field.
 */
package app.context;

import com.google.gson.annotations.SerializedName;
import com.mapbox.api.geocoding.v5.models.CarmenContext;

public abstract class CarmenContextValue extends CarmenContext {
    public final String contextId;
    public final String text;
    public final String shortCode;
    public final String wikidata;
    public final String category;
    public final String maki;

    /**
     * Stores each argument as given, without checks, so any field may be null; the accessors,
     * toString, equals and hashCode all cope with null.
     */
    public CarmenContextValue(
            String carmenContextId,
            String carmenContextText,
            String carmenContextShortCode,
            String carmenContextWikidata,
            String carmenContextCategory,
            String carmenContextMaki) {
        this.contextId = carmenContextId;
        this.text = carmenContextText;
        this.shortCode = carmenContextShortCode;
        this.wikidata = carmenContextWikidata;
        this.category = carmenContextCategory;
        this.maki = carmenContextMaki;
    }

    @Override
    public String id() {
        return contextId;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    @SerializedName("short_code")
    public String shortCode() {
        return shortCode;
    }

    @Override
    public String wikidata() {
        return wikidata;
    }

    @Override
    public String category() {
        return category;
    }

    @Override
    public String maki() {
        return maki;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order, with a null field shown as the text null.
        return "CarmenContext{"
                + "id=" + contextId + ", "
                + "text=" + text + ", "
                + "shortCode=" + shortCode + ", "
                + "wikidata=" + wikidata + ", "
                + "category=" + category + ", "
                + "maki=" + maki
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any CarmenContext, not just this class, and reads the other side through its
        // accessors, so an equal value can come from another implementation.
        if (obj instanceof CarmenContext) {
            CarmenContext that = (CarmenContext) obj;
            // Each pair matches when both sides are null or equals() holds; the first mismatch
            // ends the chain with false.
            return (this.contextId == null ? that.id() == null : this.contextId.equals(that.id()))
                    && (this.text == null ? that.text() == null : this.text.equals(that.text()))
                    && (this.shortCode == null ? that.shortCode() == null : this.shortCode.equals(that.shortCode()))
                    && (this.wikidata == null ? that.wikidata() == null : this.wikidata.equals(that.wikidata()))
                    && (this.category == null ? that.category() == null : this.category.equals(that.category()))
                    && (this.maki == null ? that.maki() == null : this.maki.equals(that.maki()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the fields in the same order as equals, with a null field adding
        // 0. Starting from 1, the first step gives 1000003 and a null id leaves it at 1000003;
        // later products overflow int and wrap, which a hash allows.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (contextId == null) ? 0 : contextId.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        h$ *= 1000003;
        h$ ^= (shortCode == null) ? 0 : shortCode.hashCode();
        h$ *= 1000003;
        h$ ^= (wikidata == null) ? 0 : wikidata.hashCode();
        h$ *= 1000003;
        h$ ^= (category == null) ? 0 : category.hashCode();
        h$ *= 1000003;
        h$ ^= (maki == null) ? 0 : maki.hashCode();
        return h$;
    }

}
