/*
 * Declares a Dagger module of thirteen abstract @Binds methods, one for each of these room
 * services: call, draft, membership, push rules, read, relation, reporting, send, state, tags,
 * timeline, typing and uploads. None of these methods runs at runtime. Dagger reads each return
 * type as the key being requested and the parameter as the class that supplies it. At build time
 * it checks that the parameter is assignable to the return type. The bindings apply only in a
 * component that includes this module.
 */
package org.matrix.android.sdk.internal.di;

import dagger.Binds;

import org.matrix.android.sdk.internal.session.room.call.DefaultRoomCallService;
import org.matrix.android.sdk.internal.session.room.call.DefaultRoomCallService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.draft.DefaultDraftService;
import org.matrix.android.sdk.internal.session.room.draft.DefaultDraftService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.membership.DefaultMembershipService;
import org.matrix.android.sdk.internal.session.room.membership.DefaultMembershipService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.notification.DefaultRoomPushRuleService;
import org.matrix.android.sdk.internal.session.room.notification.DefaultRoomPushRuleService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.read.DefaultReadService;
import org.matrix.android.sdk.internal.session.room.read.DefaultReadService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.relation.DefaultRelationService;
import org.matrix.android.sdk.internal.session.room.relation.DefaultRelationService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.reporting.DefaultReportingService;
import org.matrix.android.sdk.internal.session.room.reporting.DefaultReportingService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.send.DefaultSendService;
import org.matrix.android.sdk.internal.session.room.send.DefaultSendService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.state.DefaultStateService;
import org.matrix.android.sdk.internal.session.room.state.DefaultStateService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.tags.DefaultTagsService;
import org.matrix.android.sdk.internal.session.room.tags.DefaultTagsService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.timeline.DefaultTimelineService;
import org.matrix.android.sdk.internal.session.room.timeline.DefaultTimelineService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.typing.DefaultTypingService;
import org.matrix.android.sdk.internal.session.room.typing.DefaultTypingService_AssistedFactory;
import org.matrix.android.sdk.internal.session.room.uploads.DefaultUploadsService;
import org.matrix.android.sdk.internal.session.room.uploads.DefaultUploadsService_AssistedFactory;

/**
 * Dagger module that binds each room service's Factory interface to its assisted-factory class, so
 * a request for the Factory receives that class.
 */
@dagger.Module
public abstract class AssistedInject_SessionAssistedInjectModule {
    /**
     * Private constructor: the module only holds abstract bindings and is never instantiated.
     */
    private AssistedInject_SessionAssistedInjectModule() {
    }

    /**
     * The method name plays no part in lookup, so renaming it leaves the binding unchanged.
     */
    @Binds
    abstract DefaultRoomCallService.Factory bind_org_matrix_android_sdk_internal_session_room_call_DefaultRoomCallService(
            DefaultRoomCallService_AssistedFactory factory);

    /**
     * The parameter class needs its own binding in the graph, or the component fails to build.
     */
    @Binds
    abstract DefaultDraftService.Factory bind_org_matrix_android_sdk_internal_session_room_draft_DefaultDraftService(
            DefaultDraftService_AssistedFactory factory);

    /**
     * There is no scope annotation here, so how widely an instance is shared depends on the bound
     * factory class's own binding.
     */
    @Binds
    abstract DefaultMembershipService.Factory bind_org_matrix_android_sdk_internal_session_room_membership_DefaultMembershipService(
            DefaultMembershipService_AssistedFactory factory);

    /**
     * Binding DefaultRoomPushRuleService.Factory a second time in the same component would be a
     * duplicate-binding build error.
     */
    @Binds
    abstract DefaultRoomPushRuleService.Factory bind_org_matrix_android_sdk_internal_session_room_notification_DefaultRoomPushRuleService(
            DefaultRoomPushRuleService_AssistedFactory factory);

    /**
     * No body is ever written, and Dagger passes requests for the read service's Factory straight
     * to the parameter's binding.
     */
    @Binds
    abstract DefaultReadService.Factory bind_org_matrix_android_sdk_internal_session_room_read_DefaultReadService(
            DefaultReadService_AssistedFactory factory);

    /**
     * Removing this method leaves any injection of DefaultRelationService.Factory unsatisfied,
     * which fails at build time rather than at runtime.
     */
    @Binds
    abstract DefaultRelationService.Factory bind_org_matrix_android_sdk_internal_session_room_relation_DefaultRelationService(
            DefaultRelationService_AssistedFactory factory);

    @Binds
    abstract DefaultReportingService.Factory bind_org_matrix_android_sdk_internal_session_room_reporting_DefaultReportingService(
            DefaultReportingService_AssistedFactory factory);

    /**
     * A new room service is added with one method of this form, with its own Factory as the return
     * type and its _AssistedFactory as the parameter.
     */
    @Binds
    abstract DefaultSendService.Factory bind_org_matrix_android_sdk_internal_session_room_send_DefaultSendService(
            DefaultSendService_AssistedFactory factory);

    @Binds
    abstract DefaultStateService.Factory bind_org_matrix_android_sdk_internal_session_room_state_DefaultStateService(
            DefaultStateService_AssistedFactory factory);

    /**
     * The return and parameter types must belong to the same service, because a tags factory bound
     * to the timeline Factory would fail the assignability check.
     */
    @Binds
    abstract DefaultTagsService.Factory bind_org_matrix_android_sdk_internal_session_room_tags_DefaultTagsService(
            DefaultTagsService_AssistedFactory factory);

    /**
     * Each method binds a different Factory type, so the thirteen bindings do not overlap.
     */
    @Binds
    abstract DefaultTimelineService.Factory bind_org_matrix_android_sdk_internal_session_room_timeline_DefaultTimelineService(
            DefaultTimelineService_AssistedFactory factory);

    @Binds
    abstract DefaultTypingService.Factory bind_org_matrix_android_sdk_internal_session_room_typing_DefaultTypingService(
            DefaultTypingService_AssistedFactory factory);

    @Binds
    abstract DefaultUploadsService.Factory bind_org_matrix_android_sdk_internal_session_room_uploads_DefaultUploadsService(
            DefaultUploadsService_AssistedFactory factory);
}
