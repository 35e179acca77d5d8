/*
 * Empty class carrying the data binding library's BindingBuildInfo annotation.
 */
package com.example.gemdungeon;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
