package com.huawei.config.param;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Settings that the app hands to the IM service when it starts it (intent extra "sdkConfig").
 */
public class SDKConfigParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Abilities the client announces to the server.
     */
    public enum Ability {
        CODE_OPOUS, VOIP_2833, VOIP_VIDEO
    }

    /**
     * Kind of client.
     */
    public enum ClientType {
        UC_MOBILE
    }

    private boolean voipSupport;

    private final EnumSet<Ability> abilities = EnumSet.noneOf(Ability.class);

    private ClientType clientType;

    private short megTypeVersion;

    public void setVoipSupport(boolean voipSupport) {
        this.voipSupport = voipSupport;
    }

    public void addAbility(Ability ability) {
        abilities.add(ability);
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public void setMegTypeVersion(short megTypeVersion) {
        this.megTypeVersion = megTypeVersion;
    }
}
