package com.dralatro.rbmanager.util.agora;

/**
 * A {@link Packable} that can also read its data back from a ByteBuf.
 */
public interface PackableEx extends Packable {
    /**
     * @param in input ByteBuf
     */
    void unmarshal(ByteBuf in);
}
