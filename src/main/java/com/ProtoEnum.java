package com;

/** A protocol-buffer enum value; implementers carry their wire code. */
public interface ProtoEnum {
}
