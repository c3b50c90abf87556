package com.norsavia.customer.entity;

/** Reply of the voice upload (Voice/voice). */
public class VoiceData {

    private int rescode;
    private String voice_path;

    public int getRescode() { return rescode; }
    public String getVoice_path() { return voice_path; }
}
