package com.weldadex.frog.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One translated capture of the floating window: the cropped picture (uri), its size, the time
 * and the source, translation and combined text.
 */
@Entity
public class RecordEntity {
    @Id(autoincrement = true)
    private Long id;
    private String uri;
    private long time;
    private int width;
    private int height;
    private String src;
    private String dst;
    private String result;

    @Generated
    public RecordEntity(Long id, String uri, long time, int width, int height, String src,
            String dst, String result) {
        this.id = id;
        this.uri = uri;
        this.time = time;
        this.width = width;
        this.height = height;
        this.src = src;
        this.dst = dst;
        this.result = result;
    }

    @Generated
    public RecordEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSrc() {
        return this.src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getDst() {
        return this.dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
