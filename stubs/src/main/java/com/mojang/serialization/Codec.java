// Stand-in of DataFixerUpper's Codec. Tags here hold values as they are, so a codec only names a type.
package com.mojang.serialization;

public interface Codec<A> {
    static <A> Codec<A> of() {
        return new Codec<>() {
        };
    }
}
