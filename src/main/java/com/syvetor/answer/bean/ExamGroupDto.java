package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

@Keep
public class ExamGroupDto {

    /**
     * 通用链接
     */
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;

    /**
     * 题目组
     */
    @JSONField(name = "exams")
    public List<Exam> exams;

    public static class Exam {
        /**
         * 题目 ID
         */
        @JSONField(name = "examId")
        public int examId;
        /**
         * 题目
         */
        @JSONField(name = "question")
        public String question;

        /**
         * 视频播放地址
         */
        @JSONField(name = "playUrl")
        public String playUrl;
        /**
         * 描述图片链接
         */
        @JSONField(name = "coverUrl")
        public String coverUrl;

        /**
         * 答案选项
         */
        @JSONField(name = "answerVos")
        public List<AnswerOption> answerVos;

        @Override
        public String toString() {
            return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + examId + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + '\'' + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' + '}';
        }
    }

    public static class AnswerOption {
        @JSONField(name = "answerName")
        public String answerName;

        @JSONField(name = "correct")
        public boolean correct;

        @Override
        public String toString() {
            return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + correct + '}';
        }
    }

    @Override
    public String toString() {
        return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + exams + '}';
    }
}
