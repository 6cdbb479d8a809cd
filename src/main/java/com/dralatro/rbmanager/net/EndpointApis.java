/*
 * Builds one Retrofit-backed PublicApiInterface the first time getInstance runs and hands it out
 * through a single shared instance.
 */
package com.dralatro.rbmanager.net;

import com.dralatro.rbmanager.net.api.PublicApiInterface;

public class EndpointApis {

    public static volatile EndpointApis instance;

    private static PublicApiInterface service;

    public PublicApiInterface getService() {
        return service;
    }

    private EndpointApis() {
    }

    /**
     * Double-checked locking on the class: service is created before the volatile instance is
     * published, so callers that see a non-null instance also see service.
     */
    public static EndpointApis getInstance() {
        if (instance == null) {
            synchronized (EndpointApis.class) {
                if (instance == null) {
                    //初始化ApiService
                    service = RetrofitHelper.getInstance().getRetrofit("https://api-repair-hub.example/").create(PublicApiInterface.class);
                    instance = new EndpointApis();
                }
            }
        }
        return instance;
    }


}
