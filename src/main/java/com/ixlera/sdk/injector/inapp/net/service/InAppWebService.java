/*
 * Implements the in-app network calls on top of BaseWebService and holds one lazily created shared
 * instance. Each call first takes refresher.get() and, through flatMap, issues the matching
 * InAppApi request only after that stream emits. The refresher step therefore always comes before
 * the request, and an error from it ends the call without reaching the API. The emitted state
 * value is not used by any of the three calls.
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.SessionState;
import com.ixlera.sdk.ConfigState;
import com.ixlera.sdk.SdkConfig;
import com.ixlera.sdk.core.net.service.BaseWebService;
import com.ixlera.sdk.injector.inapp.net.InAppApi;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;

import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.core.z_2;

import yp.n_2;

public class InAppWebService
        extends BaseWebService<InAppApi>
        implements IInAppWebService {

    private static IInAppWebService instance;

    /**
     * The constructor is private, so callers must go through getInstance; the base class receives
     * the SDK config, null and the InAppApi type.
     */
    private InAppWebService() {
        super(SdkConfig.get(), null, InAppApi.class);
    }

    public static IInAppWebService getInstance() {
        if (instance == null) {
            instance = new InAppWebService();
        }
        return instance;
    }

    @Override
    public v_2<CheckAbxAndSegment> checkAbxAndSegments(final CheckAbxAndSegmentPayload payload) {
        // payload is final so the deferred apply can use it; the API request is created when the
        // refresher emits, not when this method is called.
        return refresher.get().flatMap(new n_2<SessionState, z_2<? extends CheckAbxAndSegment>>() {
            @Override
            public z_2<? extends CheckAbxAndSegment> apply(SessionState state) throws Exception {
                return api.checkAbxAndSegments(payload);
            }
        });
    }

    @Override
    public v_2<DefinitionSegments> getDefinitions() {
        return refresher.get().flatMap(new n_2<ConfigState, z_2<? extends DefinitionSegments>>() {
            @Override
            public z_2<? extends DefinitionSegments> apply(ConfigState o) throws Exception {
                return api.getDefinitions();
            }
        });
    }

    @Override
    public v_2<RenderJinja> renderJinjaOrForceCheckSegment(final Boolean forceCheck, final RenderJinjaOrCheckSegmentPayload payload) {
        return refresher.get().flatMap(new n_2<SessionState, z_2<? extends RenderJinja>>() {
            @Override
            public z_2<? extends RenderJinja> apply(SessionState state) throws Exception {
                return api.renderJinjaOrForceCheckSegment(forceCheck, payload);
            }
        });
    }
}
