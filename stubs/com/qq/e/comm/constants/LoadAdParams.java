package com.qq.e.comm.constants;

/** Stand-in for the GDT SDK's extra load parameters (a type only here). */
public class LoadAdParams {
}
