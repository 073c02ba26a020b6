/*
 * Pairs a Command with a raw, untyped Reply; both stay null until their setters run.
 */
package com.telvovik.ipivi.data.services.centrifuge.dto;

public class Request {

    private Command command;
    private Reply reply;

    public Command getCommand() {
        return command;
    }

    public Reply getReply() {
        return reply;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }
}
