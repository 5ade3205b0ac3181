/*
 * Groups three LevelModel entries bound from the level1, level2 and level3 keys; the count is
 * fixed by these fields, not read from the JSON.
 */
package com.solrinix.ntv.data.network.model.response.checkversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelRulesModel implements Serializable {
    /**
     * Each level is null if its key is absent, so callers check before reading through it.
     */
    @SerializedName("level1")
    private LevelModel level1;

    @SerializedName("level2")
    private LevelModel level2;

    @SerializedName("level3")
    private LevelModel level3;

    public LevelModel getLevel1() {
        return level1;
    }

    public LevelModel getLevel2() {
        return level2;
    }

    public LevelModel getLevel3() {
        return level3;
    }

    public void setLevel1(LevelModel level1) {
        this.level1 = level1;
    }

    public void setLevel2(LevelModel level2) {
        this.level2 = level2;
    }

    public void setLevel3(LevelModel level3) {
        this.level3 = level3;
    }
}
