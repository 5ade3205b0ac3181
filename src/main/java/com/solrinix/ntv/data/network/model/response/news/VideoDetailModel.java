/*
 * Holds the detail of one video as Gson reads it from a "VideoDetail" JSON object, each field
 * bound to the key in its SerializedName annotation. Lombok generates getters and setters for
 * every field except isMAM and uRL, whose accessors are written by hand below. Related program
 * videos nest as ProgramVideoModel entries.
 */
package com.solrinix.ntv.data.network.model.response.news;

import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VideoDetailModel implements Serializable {
  @SerializedName("EditorName")
  public String editorName;
  /**
   * Boxed Boolean, so it is null rather than false when the response omits "IsMAM".
   */
  @Getter(AccessLevel.NONE)
  @Setter(AccessLevel.NONE)
  @SerializedName("IsMAM")
  public Boolean isMAM;
  @SerializedName("LastModifiedTime")
  private String lastModifiedTime;
  @SerializedName("Title")
  private String title;
  @SerializedName("Description")
  private String description;
  @Getter(AccessLevel.NONE)
  @Setter(AccessLevel.NONE)
  @SerializedName("URL")
  private String uRL;
  @SerializedName("VideoURL")
  private String videoURL;
  @SerializedName("VideoImageURL")
  private String videoImageURL;
  @SerializedName("VideoCategory")
  private String videoCategory;
  @SerializedName("UpdateDate")
  private String updateDate;

  /**
   * These three lists stay null when their keys are absent, so callers must check before
   * iterating.
   */
  @SerializedName("CategoryTags")
  private List<String> categoryTags = null;
  @SerializedName("AdTags")
  private List<String> adTags = null;

  @SerializedName("ProgramVideos")
  private List<ProgramVideoModel> programVideos = null;

  public Boolean getMAM() {
    return isMAM;
  }

  public void setMAM(Boolean isMAM) {
    this.isMAM = isMAM;
  }

  public String getuRL() {
    return uRL;
  }

  public void setuRL(String uRL) {
    this.uRL = uRL;
  }
}
