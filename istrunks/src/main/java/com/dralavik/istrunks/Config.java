package com.dralavik.istrunks;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuração comum do mod (ainda sem valores).
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC = BUILDER.build();
}
