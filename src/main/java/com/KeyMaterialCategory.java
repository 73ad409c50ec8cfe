package com;

/** Key material kinds. */
public enum KeyMaterialCategory { SYMMETRIC }
