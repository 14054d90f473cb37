#!/usr/bin/env bash
# Compiles the whole tree with the pom's exclude list off and prints how many compile errors remain.
# Pieces A.N.java are left out: their members belong in A.java.
set -uo pipefail
cd "$(dirname "$0")/.."
# an own build folder may be given: build/error-count.sh target-x
T="${1:-target}"
mvn -B -q compile -Dbuild.dir="$PWD/$T" >/dev/null || { echo "the build itself fails"; exit 1; }
mvn -B -q dependency:build-classpath -Dbuild.dir="$PWD/$T" -Dmdep.outputFile="$T/cp.txt" -Dmdep.includeScope=compile >/dev/null
find src/main/java stubs "$T/generated-sources/r" -name '*.java' ! -name '*.[0-9].java' ! -name '*.[0-9][0-9].java' > "$T/all-sources.txt"
rm -rf "$T/error-count" && mkdir -p "$T/error-count"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -d "$T/error-count" \
  -cp "$T/classes:$(cat "$T/cp.txt"):$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" \
  @"$T/all-sources.txt" > "$T/error-count.log" 2>&1
n=$(grep -cE '^[^ ].*\.java:[0-9]+: error:' "$T/error-count.log")
echo "compile errors with the exclude list off: $n (details in "$T/error-count.log")"
