package com.cysator.duha.chat.widget;

public enum RecordStatus {
   RECORD_START,
   RECORD_CANCEL,
   RECORD_STOP,
   RECORD_TOO_SHORT,
   RECORD_FAILED,
   RECORD_SEND
}
