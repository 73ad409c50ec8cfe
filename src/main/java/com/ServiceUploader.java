package com;

/** Uploads records. */
public interface ServiceUploader {
}
