package app.context;

import com.google.gson.annotations.SerializedName;
import com.mapbox.api.geocoding.v5.models.e_2;

public abstract class CarmenContextValue extends e_2 {
    public final String contextId;
    public final String text;
    public final String shortCode;
    public final String wikidata;
    public final String category;
    public final String maki;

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
    public String b() {
        return contextId;
    }

    @Override
    public String e() {
        return text;
    }

    @Override
    @SerializedName("short_code")
    public String d() {
        return shortCode;
    }

    @Override
    public String f() {
        return wikidata;
    }

    @Override
    public String a() {
        return category;
    }

    @Override
    public String c() {
        return maki;
    }

    @Override
    public String toString() {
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
        if (obj instanceof e_2) {
            e_2 that = (e_2) obj;
            return (this.contextId == null ? that.b() == null : this.contextId.equals(that.b()))
                    && (this.text == null ? that.e() == null : this.text.equals(that.e()))
                    && (this.shortCode == null ? that.d() == null : this.shortCode.equals(that.d()))
                    && (this.wikidata == null ? that.f() == null : this.wikidata.equals(that.f()))
                    && (this.category == null ? that.a() == null : this.category.equals(that.a()))
                    && (this.maki == null ? that.c() == null : this.maki.equals(that.c()));
        }
        return false;
    }

    @Override
    public int hashCode() {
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
