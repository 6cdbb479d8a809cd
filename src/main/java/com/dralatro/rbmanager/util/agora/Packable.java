package com.dralatro.rbmanager.util.agora;

/**
 * An interface for writing data in ByteBuf format.
 */
public interface Packable {
    /**
     * @param out output ByteBuf
     */
    ByteBuf marshal(ByteBuf out);
}
