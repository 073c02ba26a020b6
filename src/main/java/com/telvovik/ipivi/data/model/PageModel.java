/*
 * Page entry with a nullable id, name, url and remote-vacancy flag. It can be listed as a
 * SettingsItem and passed through a Parcel. writeToParcel and Creator.createFromParcel use the
 * same field order. The nullable id is preceded by a presence flag.
 */
package com.telvovik.ipivi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovik.ipivi.ui.settings.SettingsItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageModel implements SettingsItem, Parcelable {
   private Long id;
   private String name;
   private String url;
   private boolean remoteVacancy;
   public static final Parcelable.Creator CREATOR = new Creator();

   public final Long getId() {
      return this.id;
   }

   public final void setId(Long id) {
      this.id = id;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final boolean getRemoteVacancy() {
      return this.remoteVacancy;
   }

   public final void setRemoteVacancy(boolean remoteVacancy) {
      this.remoteVacancy = remoteVacancy;
   }

   public PageModel(Long id, String name, String url, boolean remoteVacancy) {
      this.id = id;
      this.name = name;
      this.url = url;
      this.remoteVacancy = remoteVacancy;
   }

   public PageModel() {
      // Mask 15 sets all four bits, giving null id, name and url and a false flag.
      this(null, null, null, false, 15, null);
   }

   // Applies default values for the arguments whose bit is set in mask
   public PageModel(Long id, String name, String url, boolean remoteVacancy, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : id,
              (mask & 2) != 0 ? null : name,
              (mask & 4) != 0 ? null : url,
              (mask & 8) != 0 ? false : remoteVacancy);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Long id = this.id;
      if(id != null) {
         // Writes the flag 1 followed by the long, or only 0 when id is null. This lets the reader
         // know whether a long follows, since writeLong cannot represent null.
         parcel.writeInt(1);
         parcel.writeLong(id.longValue());
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.name);
      parcel.writeString(this.url);
      // The flag travels as 1 or 0.
      parcel.writeInt(this.remoteVacancy?1:0);
   }

   @Override
   public String toString() {
      // For a default instance this gives "PageModel(id=null, name=null, url=null,
      // remoteVacancy=false)".
      return "PageModel(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", remoteVacancy=" + this.remoteVacancy + ')';
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         // Reads the presence flag first and reads the long only when the flag is nonzero, which
         // keeps the later reads aligned.
         Long id = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;
         // Java evaluates arguments left to right, so name, url and the flag are read in the order
         // writeToParcel wrote them.
         return new PageModel(id, in.readString(), in.readString(), in.readInt() != 0);
      }

      @Override
      public final Object[] newArray(int size) {
         return new PageModel[size];
      }
   }
}
