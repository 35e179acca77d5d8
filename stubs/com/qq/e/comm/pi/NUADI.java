package com.qq.e.comm.pi;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.List;

/** Stand-in for the GDT SDK's self-render native ad delegate interface. */
public interface NUADI extends ADI {
    void loadData(int count);

    void loadData(int count, LoadAdParams params);

    void setMinVideoDuration(int seconds);

    void setMaxVideoDuration(int seconds);

    void setCategories(List<String> categories);

    void setVastClassName(String name);
}
