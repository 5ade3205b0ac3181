/*
 * Holds one video of a program as Gson maps it from JSON, with Lombok getters and setters for
 * every field.
 */
package com.solrinix.ntv.data.network.model.response.program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProgramVideoModel implements Serializable {
  @SerializedName("Id")
  private String id;

  @SerializedName("Title")
  private String title;

  @SerializedName("ThumbnailURL")
  private String thumbnailURL;

  @SerializedName("VideoURL")
  private String videoURL;

  @SerializedName("Link")
  private String link;

  @SerializedName("VideoCategory")
  private String videoCategory;

  @SerializedName("EditorName")
  public String editorName;

  /**
   * Starts as an immutable empty list, so it is non-null when "AdTags" is absent, but adding to it
   * throws UnsupportedOperationException.
   */
  @SerializedName("AdTags")
  private List<String> adTags = Collections.emptyList();
}
