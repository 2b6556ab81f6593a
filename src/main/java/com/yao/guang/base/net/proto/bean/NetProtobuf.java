package com.yao.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * SDK 服务器的 protobuf 应答信封：message Response { int32 code = 1; string msg = 2; bytes data = 3; }，
 * data 为业务消息的字节。描述符在运行时由上面的定义建立（没有 protoc），消息为 DynamicMessage。
 */
public final class NetProtobuf {

    private static final Descriptors.Descriptor RESPONSE_DESCRIPTOR = buildResponseDescriptor();

    private NetProtobuf() {
    }

    private static Descriptors.Descriptor buildResponseDescriptor() {
        DescriptorProto response = DescriptorProto.newBuilder().setName("Response")
                .addField(field("code", 1, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("msg", 2, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("data", 3, FieldDescriptorProto.Type.TYPE_BYTES))
                .build();
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("net_protobuf.proto")
                .setPackage("com.yao.guang.base.net.proto.bean").setSyntax("proto3").addMessageType(response).build();
        try {
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
                    .findMessageTypeByName("Response");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    /**
     * 应答信封：code 为 0 时 data 为业务消息，否则 msg 为错误提示。
     */
    public static final class Response {

        private final DynamicMessage message;

        private Response(DynamicMessage message) {
            this.message = message;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return RESPONSE_DESCRIPTOR;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(RESPONSE_DESCRIPTOR, data));
        }

        public int getCode() {
            return (Integer) message.getField(RESPONSE_DESCRIPTOR.findFieldByName("code"));
        }

        public String getMsg() {
            return (String) message.getField(RESPONSE_DESCRIPTOR.findFieldByName("msg"));
        }

        public ByteString getData() {
            return (ByteString) message.getField(RESPONSE_DESCRIPTOR.findFieldByName("data"));
        }

        public DynamicMessage getMessage() {
            return message;
        }
    }
}
