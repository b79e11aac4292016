package com.cysator.duha.module.live.viewmodel

/** The kind of call a screen runs; type is the code sent to the server and carried in invitations. */
enum class CallType(val type: Int) { AIB(1), CALL(2), FACE(3), MATCH(4), MOCK(5), RING(6) }

/** Which side of the call this user is on. */
enum class RoleType { CALLER, CALLEE }

/** The stage of the current call; LiveChatActivity swaps screens on it. */
enum class ConverState { NORMAL, NORMAL_CALL, NORMAL_RING, AIB_RING, FACE_RING, MOCK_RING, MATCHING, CONNECTING, CONVERSATION, END }
