/*
 * Mod entry point that the loader constructs: it registers the config specs first, then hands the
 * mod bus group to Registrations so the deferred registers attach before registry events fire.
 */
package renmevia.animalgarden.bullshark;

import renmevia.animalgarden.bullshark.config.ModConfigs;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ModSetup.MODID)
public final class ModSetup {
    //Info
    public static final String MOBNAME = "bullshark";
    /**
     * Resolves to "animalgarden_bullshark", which is used as the registry and tag namespace.
     */
    public static final String MODID = "animalgarden_" + MOBNAME;

    public ModSetup(FMLJavaModLoadingContext context) {
        ModConfigs.registerConfigs();

        BusGroup modEventBus = context.getModBusGroup();

        Registrations.init(modEventBus);
    }
}
