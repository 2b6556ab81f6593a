#!/usr/bin/env bash
# Route step of ARouter on the JVM: arouter-compiler (rewritten to androidx by Jetify.java) runs on the compiled
# classes that carry @Route, Java and Kotlin alike (no kapt), and what it generates (ARouter$$Root$$app and the
# groups) is compiled into target/classes, where the Application registers it at start.
set -euo pipefail
gen=target/generated-sources/arouter
rm -rf "$gen" && mkdir -p "$gen"
classes=()
for f in $(grep -rlE '^@Route\(' src/main/java); do
  pkg=$(sed -nE 's/^package ([A-Za-z0-9_.]+);?.*/\1/p' "$f" | head -1)
  name=$(basename "${f%.*}")
  classes+=("$pkg.$name")
done
[ ${#classes[@]} -gt 0 ] || exit 0
cp="target/classes:$(cat target/compile-classpath.txt)"
processors=$(ls target/arouter-compiler/*.jar | tr '\n' :)
javac -proc:only -processorpath "$processors" -AAROUTER_MODULE_NAME=app -s "$gen" -cp "$cp" "${classes[@]}"
find "$gen" -name '*.java' > target/arouter-sources.txt
javac -nowarn -d target/classes -cp "$cp" @target/arouter-sources.txt
