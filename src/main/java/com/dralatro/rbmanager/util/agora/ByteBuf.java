package com.dralatro.rbmanager.util.agora;

/**
 * The little-endian buffer that Packable writes to: Agora's own.
 */
public class ByteBuf extends io.agora.media.ByteBuf {
}
