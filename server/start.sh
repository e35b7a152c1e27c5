#!/usr/bin/env bash
# Brings the app's backend up on this machine: PostgreSQL (the image's cluster 15/main), then
# parse-server on 127.0.0.1:1337/parse, and loads fixtures.jsonl while the schedule class is empty.
set -euo pipefail
cd "$(dirname "$0")"

url=http://localhost:1337/parse
app_id=$(node -p 'require("./config.json").appId')
master_key=$(node -p 'require("./config.json").masterKey')

command -v pg_ctlcluster >/dev/null || {
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
}
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
db() { su postgres -c "psql -qtAc \"$1\""; }
[ "$(db "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] || db "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(db "SELECT 1 FROM pg_database WHERE datname = 'pslcricket2016'")" = 1 ] || db "CREATE DATABASE pslcricket2016 OWNER parse"

[ -d node_modules ] || npm ci --no-audit --no-fund
if ! curl -sf "$url/health" >/dev/null; then
    nohup node node_modules/.bin/parse-server config.json > parse-server.log 2>&1 &
    for _ in $(seq 60); do
        curl -sf "$url/health" >/dev/null && break
        sleep 1
    done
    curl -sf "$url/health" >/dev/null || { tail -20 parse-server.log; exit 1; }
fi

# One row at a time, in file order, so that createdAt follows it. Clients may not create classes,
# so the master key writes them.
parse() { curl -sf -H "X-Parse-Application-Id: $app_id" -H "X-Parse-Master-Key: $master_key" "$@"; }
rows=$(parse "$url/classes/ScheduleFirstActivity?limit=1&keys=objectId" | node -p 'JSON.parse(require("fs").readFileSync(0)).results.length')
if [ "$rows" = 0 ]; then
    while read -r row; do
        parse -X POST -H "Content-Type: application/json" -d "$row" "$url/classes/ScheduleFirstActivity" >/dev/null
    done < fixtures.jsonl
fi
echo "parse-server is up at $url"
