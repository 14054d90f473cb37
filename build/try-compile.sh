#!/usr/bin/env bash
# Compiles the build's files plus the given excluded files, without touching pom.xml, and prints the
# errors. Use it to see whether files can leave the exclude list.
#   bash build/try-compile.sh <build folder> path/to/A.java [more files...]
set -uo pipefail
cd "$(dirname "$0")/.."
T="$1"; shift
mvn -B -q compile -Dbuild.dir="$PWD/$T" >/dev/null || { echo "the build itself fails: run mvn -DskipTests test-compile -Dbuild.dir=$PWD/$T"; exit 1; }
[ -f "$T/cp.txt" ] && [ "$T/cp.txt" -nt pom.xml ] || mvn -B -q dependency:build-classpath -Dbuild.dir="$PWD/$T" -Dmdep.outputFile="$T/cp.txt" -Dmdep.includeScope=compile >/dev/null
sed -n 's#.*<exclude>\(.*\)</exclude>.*#src/main/java/\1#p' pom.xml | sort > "$T/excluded.txt"
find src/main/java -name '*.java' | sort | comm -23 - "$T/excluded.txt" > "$T/try-sources.txt"
find stubs "$T/generated-sources/r" -name '*.java' >> "$T/try-sources.txt"
for f in "$@"; do echo "$f" >> "$T/try-sources.txt"; done
rm -rf "$T/try" && mkdir -p "$T/try"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -d "$T/try" \
  -cp "$T/classes:$(cat "$T/cp.txt"):$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" \
  -sourcepath "$T/no-sourcepath" @"$T/try-sources.txt" 2>&1 | grep -v '^Note:' | tee "$T/try.log" | tail -200
echo "errors: $(grep -cE '\.java:[0-9]+: error:' "$T/try.log")"
